package app.shell

import android.content.Context
import android.view.View
import com.solvilia.litechat.MainActivity

/** kind 0 (disagree) leaves without storing anything; kind 1 (agree) stores the consent and starts the engine. */
class PrivacyButtonClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) {
            activity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_privacy_accepted", true).apply()
            activity.initFlutterEngine()
        } else {
            activity.finish()
        }
    }
}
