package com.solvilia.litechat

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.res.Configuration
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.TextView
import app.shell.LinkSpan
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("AppPrefs", 0)
    private val ctl = Robolectric.buildActivity(MainActivity::class.java)
    private fun dart() = FlutterEngineCache.getInstance().get("my_flutter_engine")!!.dartExecutor

    // Calls from the Dart side; the answer stays null until one comes.
    private fun call(channel: String, method: String, args: Any? = null): Array<Any?> {
        val a = arrayOfNulls<Any?>(1)
        MethodChannel(dart().dart, channel).invokeMethod(method, args, object : MethodChannel.Result {
            override fun success(r: Any?) { a[0] = r }
            override fun error(c: String, m: String?, d: Any?) { a[0] = c }
            override fun notImplemented() { a[0] = "notImplemented" }
        })
        return a
    }

    private fun launch(accepted: Boolean): MainActivity {
        if (accepted) prefs.edit().putBoolean("is_privacy_accepted", true).commit()
        return ctl.setup().get()
    }

    @Test
    fun consentScreenAndLinks() {
        val activity = launch(false)
        val text = activity.findViewById<TextView>(R.id.tvPrivacyContent).text as Spanned
        val links = text.getSpans(0, text.length, LinkSpan::class.java)
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        assertEquals(List(2) { 0xFF3B82F6.toInt() }, text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { it.foregroundColor })
        assertEquals("不同意同意", "${activity.findViewById<Button>(R.id.btnDisagree).text}${activity.findViewById<Button>(R.id.btnAgree).text}")
        links[1].onClick(activity.findViewById(R.id.tvPrivacyContent))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(InAppWebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://www.company.example/static/privacy.html", started.getStringExtra("extra_url"))
        assertEquals("隐私政策", started.getStringExtra("extra_title"))
    }

    @Test
    fun disagreeStoresNothing() {
        val activity = launch(false)
        activity.findViewById<Button>(R.id.btnDisagree).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(prefs.contains("is_privacy_accepted"))
        assertNull(activity.pipChannel)
    }

    @Test
    fun agreeHostsEngineAndForwardsHostEvents() {
        val activity = launch(false)
        activity.findViewById<Button>(R.id.btnAgree).performClick()
        assertTrue(prefs.getBoolean("is_privacy_accepted", false))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flutter_container) as FlutterFragment
        assertEquals(activity.findViewById(R.id.flutter_container), fragment.view!!.parent)
        assertEquals(emptyMap<String, Any>(), call("com.ryanheise.just_audio.methods", "init", mapOf("id" to "a"))[0])
        val seen = mutableListOf<Any>()
        MethodChannel(dart().dart, "flutter/activity").setMethodCallHandler { c, _ -> seen.add(c.method) }
        MethodChannel(dart().dart, "com.shunliao/pip").setMethodCallHandler { c, _ -> seen.add(c.arguments) }
        activity.onRequestPermissionsResult(1, arrayOf("p"), intArrayOf(0))
        ctl.newIntent(Intent("x"))
        activity.onBackPressed()
        ctl.userLeaving()
        activity.onTrimMemory(10)
        val request = Intent("pick")
        activity.startActivityForResult(request, 7)
        shadowOf(activity).receiveResult(request, 0, null)
        activity.onPictureInPictureModeChanged(true, Configuration())
        assertEquals(listOf("onRequestPermissionsResult", "onNewIntent", "popRoute", "onUserLeaveHint", "onTrimMemory", "onActivityResult", true), seen)
        assertNotNull(Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById(R.id.flutter_container))
    }

    @Test
    fun notificationsChannel() {
        val activity = launch(true)
        assertEquals(true, call("com.shunliao/notifications", "openChannelNotificationSettings", mapOf("channelId" to "chat"))[0])
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.CHANNEL_NOTIFICATION_SETTINGS", intent.action)
        assertEquals(activity.packageName, intent.getStringExtra("android.provider.extra.APP_PACKAGE"))
        assertEquals("chat", intent.getStringExtra("android.provider.extra.CHANNEL_ID"))
        assertEquals("notImplemented", call("com.shunliao/notifications", "x")[0])
    }

    @Test
    fun mediaPermissionsChannel() {
        val activity = launch(true)
        val ch = "com.shunliao/media_permissions"
        val first = call(ch, "requestImagesPermission")
        assertEquals(9011, shadowOf(activity).lastRequestedPermission.requestCode)
        assertEquals(false, call(ch, "requestImagesPermission")[0])
        assertNull(first[0])
        activity.onRequestPermissionsResult(9011, arrayOf("p"), intArrayOf(0))
        assertEquals(true, first[0])
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        assertEquals(true, call(ch, "requestImagesPermission")[0])
        assertEquals("notImplemented", call(ch, "x")[0])
    }

    @Test
    fun pipChannel() {
        launch(true)
        val ch = "com.shunliao/pip"
        assertEquals(listOf(false, false), listOf(call(ch, "isPipSupported")[0], call(ch, "enterPipMode")[0]))
        shadowOf(app.packageManager).setSystemFeature("android.software.picture_in_picture", true)
        val answers = listOf("isPipSupported", "isPipMode", "enterPipMode", "isPipMode", "exitPipMode", "x")
            .map { call(ch, it, mapOf("isVideoCall" to false))[0] }
        assertEquals(listOf(true, false, true, true, true, "notImplemented"), answers)
    }

    @Test
    fun screenshotEventsWhileListened() {
        val rows = MatrixCursor(arrayOf("_id", "_data", "_display_name", "relative_path", "datetaken", "date_added", "width", "height"))
        Robolectric.setupContentProvider(Images::class.java, MediaStore.AUTHORITY).rows = rows
        launch(true)
        val now = System.currentTimeMillis() / 1000
        val events = mutableListOf<Any?>()
        dart().listen("com.shunliao/screenshot_events", null, object : EventChannel.EventSink {
            override fun success(e: Any?) { events.add((e as Map<*, *>)["displayName"]) }
            override fun error(c: String?, m: String?, d: Any?) {}
            override fun endOfStream() {}
        })
        fun add(id: Long, name: String) {
            rows.addRow(arrayOf(id, "/sdcard/Pictures/$name", name, "Pictures/", now * 1000, now + id, 1080, 1920))
            app.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        add(1, "photo.jpg")
        add(2, "Screenshot_2.png")
        dart().cancel("com.shunliao/screenshot_events", null)
        add(3, "Screenshot_3.png")
        assertEquals(listOf("Screenshot_2.png"), events)
    }

    // The device's image store; a query gives the newest row.
    class Images : ContentProvider() {
        lateinit var rows: MatrixCursor
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(rows.columnNames).apply { if (rows.moveToLast()) addRow((0 until rows.columnCount).map { rows.getString(it) }) }
        override fun getType(u: Uri): String? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
