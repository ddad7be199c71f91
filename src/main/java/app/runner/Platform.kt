package app.runner

import android.os.Build

/** The platform the runner is on. */
object Platform {
    val sdkLevel: Int get() = Build.VERSION.SDK_INT
}
