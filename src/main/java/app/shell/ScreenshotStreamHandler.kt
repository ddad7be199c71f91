/*
 * Streams newly added screenshots to a Flutter event channel. onListen stores the sink and the
 * listen time in seconds, then registers a ContentObserver on external images. On each change the
 * newest image by DATE_ADDED is queried and sent as a map, but only when it was added at or after
 * listening, differs from the last URI sent and has "screenshot" in its path, name or relative
 * path. onCancel unregisters the observer and drops the sink.
 */
package app.shell

import android.app.Activity
import android.content.ContentUris
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import io.flutter.plugin.common.EventChannel

/** Watches the device's images while listened to; each newly added screenshot goes to the listener once. */
class ScreenshotStreamHandler(private val activity: Activity) : EventChannel.StreamHandler {
    private var sink: EventChannel.EventSink? = null
    private var observer: ContentObserver? = null
    private var listenedSec = 0L
    private var lastUri: Uri? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        sink = events
        // Seconds, to match DATE_ADDED. With listening at 100 s, an image added at 100 s passes
        // the >= check and one added at 99 s is skipped.
        listenedSec = System.currentTimeMillis() / 1000
        val watcher = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                val info = latestImage() ?: return
                // lastUri stops a second change notice for the same row from sending that image
                // twice.
                if (info.dateAddedSec >= listenedSec && info.contentUri != lastUri && isScreenshot(info)) {
                    lastUri = info.contentUri
                    sink?.success(toEvent(info))
                }
            }
        }
        observer = watcher
        activity.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, watcher)
    }

    override fun onCancel(arguments: Any?) {
        observer?.let { activity.contentResolver.unregisterContentObserver(it) }
        observer = null
        sink = null
    }

    private fun latestImage(): ImageInfo? {
        // The column order matters because the cursor is read by index: 0 id, 1 data path, 2 name,
        // 3 relative path (or the data path again before API 29), 4 date taken, 5 date added, 6
        // width, 7 height.
        val columns = arrayOf(
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
            if (Build.VERSION.SDK_INT >= 29) MediaStore.Images.Media.RELATIVE_PATH else MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT
        )
        val base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        activity.contentResolver.query(base, columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { c ->
            if (!c.moveToFirst()) return null
            return ImageInfo(
                ContentUris.withAppendedId(base, c.getLong(0)), c.getString(1), c.getString(2), c.getString(3),
                c.getLong(4), c.getLong(5), c.getInt(6), c.getInt(7)
            )
        }
        // Reached when the query returns a null cursor.
        return null
    }

    /**
     * The match ignores case and skips null fields, so an image with no path, name or relative
     * path is never taken as a screenshot.
     */
    private fun isScreenshot(info: ImageInfo): Boolean =
        listOf(info.path, info.displayName, info.relativePath).any { it?.contains("screenshot", true) == true }

    private fun toEvent(info: ImageInfo): Map<String, Any?> = mapOf(
        "uri" to info.contentUri.toString(), "path" to info.path, "displayName" to info.displayName,
        "relativePath" to info.relativePath, "dateTaken" to info.dateTakenMs, "dateAdded" to info.dateAddedSec,
        "width" to info.width, "height" to info.height
    )
}
