/*
 * Tests MainActivity under Robolectric: the consent screen, agreeing and hosting the cached
 * Flutter engine, the platform method channels, and the screenshot event stream. The stored
 * privacy flag decides which path setup takes, so tests write it before the activity is set up.
 * Calls are made from the Dart side of the cached engine's executor, so they reach the activity's
 * channel handlers the way a Flutter call would. Replies are caught in a one-slot array that stays
 * empty until the activity answers.
 */
package com.solvilia.litechat

import android.content.*
import android.content.res.Configuration
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.shell.LinkSpan
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("AppPrefs", 0)
    /**
     * One controller per test, so launch, newIntent, userLeaving and recreate all act on the same
     * activity.
     */
    private val ctl = Robolectric.buildActivity(MainActivity::class.java)
    /**
     * The cache must already hold the engine when this runs, which is why tests call it only after
     * launch. Otherwise get returns null and !! throws.
     */
    private fun dart() = FlutterEngineCache.getInstance().get("my_flutter_engine")!!.dartExecutor

    /**
     * The reply is stored rather than returned, because the activity may answer later, as the
     * pending image permission does. An error stores its code, and a not-implemented reply stores
     * "no".
     */
    private fun call(channel: String, method: String, args: Any? = null): Array<Any?> {
        val a = arrayOfNulls<Any?>(1)
        MethodChannel(dart().dart, channel).invokeMethod(method, args, object : MethodChannel.Result {
            override fun success(r: Any?) { a[0] = r }
            override fun error(c: String, m: String?, d: Any?) { a[0] = c }
            override fun notImplemented() { a[0] = "no" }
        })
        return a
    }

    private fun launch(accepted: Boolean): MainActivity {
        // commit() writes synchronously, so the flag is in place before setup() reads it. Passing
        // false leaves the flag unset.
        if (accepted) prefs.edit().putBoolean("is_privacy_accepted", true).commit()
        return ctl.setup().get()
    }

    @Test
    fun consent() {
        val a = launch(false)
        val text = a.findViewById<TextView>(R.id.tvPrivacyContent).text as Spanned
        // The consent text carries exactly two clickable spans, both in the same blue colour.
        val links = text.getSpans(0, text.length, LinkSpan::class.java)
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        assertEquals(List(2) { 0xFF3B82F6.toInt() }, text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { it.foregroundColor })
        // Clicking the second link opens InAppWebViewActivity with the privacy URL and its title
        // as extras.
        links[1].onClick(a.findViewById(R.id.tvPrivacyContent))
        val i = shadowOf(a).nextStartedActivity
        assertEquals(listOf(InAppWebViewActivity::class.java.name, "https://www.company.example/static/privacy.html", "隐私政策"),
            listOf(i.component!!.className, i.getStringExtra("extra_url"), i.getStringExtra("extra_title")))
        a.findViewById<TextView>(R.id.btnDisagree).performClick()
        // Disagreeing finishes the activity without storing the flag and without creating the pip
        // channel.
        assertTrue(a.isFinishing && !prefs.contains("is_privacy_accepted") && a.pipChannel == null)
    }

    @Test
    fun agreeHostsEngine() {
        val a = launch(false)
        a.findViewById<TextView>(R.id.btnAgree).performClick()
        assertTrue(prefs.getBoolean("is_privacy_accepted", false))
        // Agreeing stores the flag and mounts a FlutterFragment whose view sits inside
        // flutter_container.
        val fragment = a.supportFragmentManager.findFragmentById(R.id.flutter_container) as FlutterFragment
        assertEquals(a.findViewById(R.id.flutter_container), fragment.view!!.parent)
        // An empty-map reply to the just_audio init call shows that plugins are registered on the
        // engine.
        assertEquals(emptyMap<String, Any>(), call("com.ryanheise.just_audio.methods", "init", mapOf("id" to "a"))[0])
        val seen = mutableListOf<Any>()
        // These Dart-side handlers record what the activity forwards: the method name on
        // flutter/activity, and the arguments on the pip channel.
        MethodChannel(dart().dart, "flutter/activity").setMethodCallHandler { c, _ -> seen.add(c.method) }
        MethodChannel(dart().dart, "com.shunliao/pip").setMethodCallHandler { c, _ -> seen.add(c.arguments) }
        a.onRequestPermissionsResult(1, arrayOf("p"), intArrayOf(0))
        val x = Intent("x")
        ctl.newIntent(x)
        a.onBackPressed()
        ctl.userLeaving()
        a.onTrimMemory(10)
        a.startActivityForResult(x, 7)
        shadowOf(a).receiveResult(x, 0, null)
        a.onPictureInPictureModeChanged(true, Configuration())
        // Each lifecycle call is forwarded once and in order. The back press arrives as popRoute,
        // and the PiP change sends its boolean.
        assertEquals(listOf("onRequestPermissionsResult", "onNewIntent", "popRoute", "onUserLeaveHint", "onTrimMemory", "onActivityResult", true), seen)
        val engine = FlutterEngineCache.getInstance().get("my_flutter_engine")
        // Recreating the activity reuses the cached engine instead of building a new one.
        ctl.recreate()
        assertSame(engine, FlutterEngineCache.getInstance().get("my_flutter_engine"))
        assertNotNull(Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById(R.id.flutter_container))
    }

    @Test
    fun channels() {
        val a = launch(true)
        // The call replies true and starts the channel notification settings screen, with the
        // package name and the channel id as extras.
        assertEquals(true, call("com.shunliao/notifications", "openChannelNotificationSettings", mapOf("channelId" to "c"))[0])
        val i = shadowOf(a).nextStartedActivity
        assertEquals(listOf("android.settings.CHANNEL_NOTIFICATION_SETTINGS", a.packageName, "c"),
            listOf(i.action, i.getStringExtra("android.provider.extra.APP_PACKAGE"), i.getStringExtra("android.provider.extra.CHANNEL_ID")))
        val media = "com.shunliao/media_permissions"
        // The first request starts a system permission request with code 9011 and leaves its reply
        // pending. A second request made meanwhile is answered false at once.
        val first = call(media, "requestImagesPermission")
        assertEquals(9011, shadowOf(a).lastRequestedPermission.requestCode)
        assertEquals(listOf(false, null), listOf(call(media, "requestImagesPermission")[0], first[0]))
        // The permission result completes the pending reply with true. Once the permission is
        // granted, a new request answers true.
        a.onRequestPermissionsResult(9011, arrayOf("p"), intArrayOf(0))
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        assertEquals(listOf(true, true), listOf(first[0], call(media, "requestImagesPermission")[0]))
        val pip = "com.shunliao/pip"
        shadowOf(app.packageManager).setSystemFeature("android.software.picture_in_picture", true)
        // With the PiP feature present: support is true, the mode starts false, entering replies
        // true, the mode then reads true, and exiting replies true.
        val answers = listOf("isPipSupported", "isPipMode", "enterPipMode", "isPipMode", "exitPipMode").map { call(pip, it)[0] }
        assertEquals(listOf(true, false, true, true, true), answers)
        // Unknown methods on each of the three channels are not implemented.
        assertEquals(listOf("no", "no", "no"), listOf(pip, media, "com.shunliao/notifications").map { call(it, "x")[0] })
    }

    @Test
    fun screenshots() {
        // Registering the fake provider under the MediaStore authority makes the activity's image
        // queries return whatever row the test sets.
        val images = Robolectric.setupContentProvider(Images::class.java, MediaStore.AUTHORITY)
        launch(true)
        val events = mutableListOf<Any?>()
        dart().listen("com.shunliao/screenshot_events", null, object : EventChannel.EventSink {
            override fun success(e: Any?) { events.add((e as Map<*, *>)["displayName"]) }
            override fun error(c: String?, m: String?, d: Any?) {}
            override fun endOfStream() {}
        })
        // Only Screenshot_1.png is reported. a.jpg does not look like a screenshot name, the empty
        // name cancels the stream, and Screenshot_2.png arrives after the cancel.
        for ((id, name) in listOf("a.jpg", "Screenshot_1.png", "", "Screenshot_2.png").withIndex()) {
            if (name.isEmpty()) dart().cancel("com.shunliao/screenshot_events", null)
            // Each row's timestamp is the current time in seconds plus the index, so each new row
            // is newer than the last.
            images.row = MatrixCursor(Array(8) { "c$it" })
                .apply { addRow(arrayOf(id, "/p/$name", name, "Pictures/", 0, System.currentTimeMillis() / 1000 + id, 1, 1)) }
            app.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
            // Idling the main looper lets the content observer run before the next row replaces
            // this one.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("Screenshot_1.png"), events)
    }

    /**
     * Returns the current row for every query and ignores the URI, projection and selection. The
     * row is null before the test sets one.
     */
    class Images : ContentProvider() {
        var row: MatrixCursor? = null
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = row
        override fun getType(u: Uri) = null
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
