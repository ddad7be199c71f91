/*
 * Launches the app's main activity under Robolectric on a 360x640dp xhdpi screen (720x1280
 * pixels), using native graphics so that drawing produces real pixels, then saves the window image
 * and prints the visible texts.
 */
package com.solvilia.litechat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.*
import java.io.File

/** The host: starts MainActivity as Android would, saves its window to target/app-window.png and prints what it shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun launch() {
        // Clears the app's preferences so each launch starts from an empty state.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefs", 0).edit().clear().commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory must already
        // exist or opening the file fails.
        File("target/app-window.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        show(root)
    }

    private fun show(view: View) {
        // Returning here skips hidden views and all their children.
        if (view.visibility != View.VISIBLE) return
        // Button is matched before TextView because a Button is a TextView; empty texts print
        // nothing.
        when (view) {
            is Button -> println("[button] ${view.text}")
            is TextView -> if (view.text.isNotEmpty()) println(view.text)
            is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
    }
}
