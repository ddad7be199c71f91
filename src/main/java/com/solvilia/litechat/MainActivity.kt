/*
 * Shows a privacy consent screen until acceptance is stored, then hosts the Flutter UI. onCreate
 * reads the stored flag: without it the activity shows the consent text with two tappable links
 * and gives the agree and disagree buttons to listener objects; with it, initFlutterEngine runs
 * directly. initFlutterEngine makes the window draw edge to edge, starts or reuses the cached
 * engine, registers plugins, wires the method and event channels and attaches a FlutterFragment.
 * The remaining overrides pass activity callbacks on to that fragment when it is present.
 */
package com.solvilia.litechat

import app.util.WindowInsetsHelper
import app.shell.LinkSpan
import app.shell.PipMethodChannelHandler
import app.shell.PrivacyButtonClickListener
import app.shell.ScreenshotStreamHandler
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FragmentActivity() {
    /**
     * Stays null until initFlutterEngine runs, so picture-in-picture changes before that are not
     * reported; the ?. call skips them.
     */
    var pipChannel: MethodChannel? = null
    private val notificationsChannelName = "com.shunliao/notifications"
    private val mediaPermissionsChannelName = "com.shunliao/media_permissions"
    private val screenshotEventsChannelName = "com.shunliao/screenshot_events"
    private val pipChannelName = "com.shunliao/pip"
    /**
     * Key under which the engine is stored in FlutterEngineCache and later looked up by
     * FlutterFragment.withCachedEngine; both uses must name the same key.
     */
    private val engineId = "my_flutter_engine"

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Passes the new mode to Dart as the Boolean argument of onPipModeChanged.
        pipChannel?.invokeMethod("onPipModeChanged", isInPictureInPictureMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE)
        // Defaults to false, so a first launch or cleared app data shows the consent screen.
        val isAccepted = prefs.getBoolean("is_privacy_accepted", false)

        // While consent is missing this method does not start the Flutter engine; only the else
        // branch calls initFlutterEngine.
        if (!isAccepted) {
            setContentView(R.layout.activity_privacy)
            val btnDisagree = findViewById<Button>(R.id.btnDisagree)
            val btnAgree = findViewById<Button>(R.id.btnAgree)
            val tvContent = findViewById<TextView>(R.id.tvPrivacyContent)

            val fullText = "尊敬的用户：使用本应用前，请花一点时间了解我们如何保护您的个人信息，请仔细阅读《用户协议》和《隐私政策》\n" +
                    "重点内容：\n" +
                    "1. 经您同意，我们会收集您的手机号、设备信息等相关数据。\n" +
                    "2. 我们使用 Cookie 及类似技术保障服务正常运行。\n" +
                    "3. 您可随时访问、更正或申请删除您的个人信息。\n" +
                    "4. 未经您许可，我们绝不会将您的信息提供给第三方。\n" +
                    "5. 点击上方链接查看完整内容。"

            val spannableString = SpannableString(fullText)

            val userAgreementRef = "https://www.company.example/static/about.html"
            val privacyPolicyRef = "https://www.company.example/static/privacy.html"

            // The span covers the brackets too: the end index is the start plus 6, the length of
            // the bracketed title, so the phrase must appear in fullText, or indexOf yields -1 and
            // the range is invalid.
            val userAgreementStartIndex = fullText.indexOf("《用户协议》")
            val userAgreementEndIndex = userAgreementStartIndex + "《用户协议》".length
            // LinkSpan receives the target and a display title; a separate color span over the
            // same range shows the link text in blue.
            spannableString.setSpan(LinkSpan(this, userAgreementRef, "用户协议"), userAgreementStartIndex, userAgreementEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#3B82F6")), userAgreementStartIndex, userAgreementEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val privacyPolicyStartIndex = fullText.indexOf("《隐私政策》")
            val privacyPolicyEndIndex = privacyPolicyStartIndex + "《隐私政策》".length
            spannableString.setSpan(LinkSpan(this, privacyPolicyRef, "隐私政策"), privacyPolicyStartIndex, privacyPolicyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#3B82F6")), privacyPolicyStartIndex, privacyPolicyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            tvContent.text = spannableString
            // LinkMovementMethod routes taps on the text to the clickable spans within it.
            tvContent.movementMethod = LinkMovementMethod.getInstance()

            // Both buttons share one listener class; the integer argument is the only difference
            // between them.
            btnDisagree.setOnClickListener(PrivacyButtonClickListener(this, 0))

            btnAgree.setOnClickListener(PrivacyButtonClickListener(this, 1))
        } else {
            initFlutterEngine()
        }
    }

    fun initFlutterEngine() {
        val window = window
        // Picks the edge-to-edge setup by platform level: one helper for API 35 and later, another
        // for API 30 to 34, and the deprecated system UI flags below API 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowInsetsHelper.enableEdgeToEdgeApi35(window)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsHelper.enableEdgeToEdgeApi30(window)
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // Transparent bars let the Flutter content show through once the layout extends beneath
        // them.
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT

        setContentView(R.layout.activity_main)

        // A recreated or reopened activity reuses the cached engine, so only one engine runs.
        val flutterEngine = FlutterEngineCache.getInstance().get(engineId) ?: FlutterEngine(this)
        flutterEngine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())

        // A failing plugin registration is caught, so the channels and the fragment are still set
        // up.
        try {
            GeneratedPluginRegistrant.registerWith(flutterEngine)
        } catch (e: Throwable) {
            // ignore plugin registration failures
        }

        // The notifications, media-permissions and picture-in-picture method channels all use the
        // same handler class, told apart only by the integer 0, 1 or 2; each channel name has to
        // match the one used on the Dart side.
        val channel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            notificationsChannelName
        )
        channel.setMethodCallHandler(PipMethodChannelHandler(this, 0))

        val eventChannel = EventChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            screenshotEventsChannelName
        )
        // Screenshot events go over an EventChannel, a stream the Dart side listens to, instead of
        // request-response calls.
        eventChannel.setStreamHandler(ScreenshotStreamHandler(this))

        val mediaChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            mediaPermissionsChannelName
        )
        mediaChannel.setMethodCallHandler(PipMethodChannelHandler(this, 1))

        // Kept in a field because onPictureInPictureModeChanged sends on it outside this method.
        pipChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, pipChannelName)
        pipChannel?.setMethodCallHandler(PipMethodChannelHandler(this, 2))

        // The engine must be in the cache before withCachedEngine looks up engineId. A fragment
        // that the fragment manager restored is kept, so the container never holds two.
        FlutterEngineCache.getInstance().put(engineId, flutterEngine)
        val flutterFragment = FlutterFragment.withCachedEngine(engineId).build<FlutterFragment>()
        if (supportFragmentManager.findFragmentById(R.id.flutter_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.flutter_container, flutterFragment)
                .commit()
        }
    }

    /**
     * Holds one pending callback; it is invoked with the grant result for request code 9011 and
     * then cleared, so a later result with that code finds null and calls nothing.
     */
    var permissionCallback: ((Boolean) -> Unit)? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 9011: request whose outcome is handed to permissionCallback
        if (requestCode == 9011) {
            // Only the first permission's result counts; an empty result array, as when the
            // request is interrupted, counts as denied.
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            permissionCallback?.invoke(granted)
            permissionCallback = null
        }

        // Every result, 9011 included, is also passed on to the FlutterFragment so its plugins
        // receive it.
        val fragment = supportFragmentManager.findFragmentById(R.id.flutter_container)
        if (fragment is FlutterFragment) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val fragment = supportFragmentManager.findFragmentById(R.id.flutter_container)
        if (fragment is FlutterFragment) {
            fragment.onNewIntent(intent)
        }
    }

    /**
     * Back goes to the Flutter fragment while it is attached; on the consent screen there is no
     * fragment in the container, so the default behavior runs.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.flutter_container)
        if (fragment is FlutterFragment) {
            fragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Like the other forwarding overrides, this does nothing extra on the consent screen, where no
     * FlutterFragment is in the container.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        val fragment = supportFragmentManager.findFragmentById(R.id.flutter_container)
        if (fragment is FlutterFragment) {
            fragment.onUserLeaveHint()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        val fragment = supportFragmentManager.findFragmentById(R.id.flutter_container)
        if (fragment is FlutterFragment) {
            fragment.onTrimMemory(level)
        }
    }

    /**
     * Activity results are passed on after the activity's own handling, so plugins that started an
     * activity receive its result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = supportFragmentManager.findFragmentById(R.id.flutter_container)
        if (fragment is FlutterFragment) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
