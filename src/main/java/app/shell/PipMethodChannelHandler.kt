/*
 * Answers Flutter MethodChannel calls for MainActivity, and the constructor's kind picks which set
 * of methods one instance serves. Kind 0 opens a notification channel's settings, 1 requests image
 * read permission, and any other value handles picture-in-picture queries and transitions. Each
 * recognised call answers through result right away, except a permission request that reaches the
 * system: its result is wrapped in MethodResultCallback and stored in
 * MainActivity.permissionCallback instead of being answered here. Unrecognised method names get
 * notImplemented.
 */
package app.shell

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Rational
import com.solvilia.litechat.MainActivity
import androidx.core.app.ActivityCompat
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * 处理Flutter与原生间的 MethodChannel 调用：
 * kind 为 0 时打开通知渠道设置，为 1 时请求图片读取权限，其他值处理 PiP 功能交互
 */
class PipMethodChannelHandler(
    private val activity: MainActivity,
    private val kind: Int
) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (kind) {
            0 -> {
                if (call.method == "openChannelNotificationSettings") {
                    val channelId = call.argument<String>("channelId")
                    try {
                        val intent = Intent()
                        // From API 26 the per-channel settings screen is opened with the package
                        // and channelId, and a missing channelId argument is passed as null. Older
                        // versions fall back to the app-wide notification screen, which takes the
                        // package name and uid under these extra keys.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.action = "android.settings.CHANNEL_NOTIFICATION_SETTINGS"
                            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                            intent.putExtra("android.provider.extra.CHANNEL_ID", channelId)
                        } else {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("app_package", activity.packageName)
                            intent.putExtra("app_uid", activity.applicationInfo.uid)
                        }
                        // If no activity can handle the intent, the thrown exception is reported
                        // as an OPEN_SETTINGS_FAILED error rather than crashing.
                        activity.startActivity(intent)
                        result.success(true)
                    } catch (e: Exception) {
                        result.error("OPEN_SETTINGS_FAILED", e.localizedMessage, null)
                    }
                } else {
                    result.notImplemented()
                }
            }
            1 -> {
                if (call.method == "requestImagesPermission") {
                    // API 33 and later use the media-specific image permission, and earlier
                    // versions need the broader external storage read permission.
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        "android.permission.READ_MEDIA_IMAGES"
                    } else {
                        "android.permission.READ_EXTERNAL_STORAGE"
                    }
                    if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                        result.success(true)
                    } else if (activity.permissionCallback != null) {
                        // 已有进行中的权限请求
                        result.success(false)
                    } else {
                        // The result is stored in permissionCallback before the request is made. A
                        // second call while this one is pending therefore gets false from the
                        // check above rather than overwriting the first.
                        activity.permissionCallback = MethodResultCallback(result, 0)
                        try {
                            ActivityCompat.requestPermissions(activity, arrayOf(permission), 9011)
                        } catch (e: Throwable) {
                            // If the request throws, the stored callback is cleared so later
                            // requests are not blocked, and the caller gets false.
                            activity.permissionCallback = null
                            result.success(false)
                        }
                    }
                } else {
                    result.notImplemented()
                }
            }
            else -> when (call.method) {
                "isPipSupported" -> {
                    // Picture-in-picture needs both API 26 and the device feature, so below API 26
                    // the answer is always false.
                    val supported = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                    } else false
                    result.success(supported)
                }
                "enterPipMode" -> {
                    val isVideoCallArg = call.argument<Boolean>("isVideoCall")
                    // A missing isVideoCall argument counts as true, which gives the 9:16 portrait
                    // ratio.
                    val isVideoCall = isVideoCallArg ?: true

                    var entered = false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val supported = activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                        if (supported) {
                            try {
                                // 根据isVideoCall设置宽高比：视频通话9:16，其他1:1
                                val aspectRatio = if (isVideoCall) Rational(9, 16) else Rational(1, 1)

                                val params = PictureInPictureParams.Builder()
                                    .setAspectRatio(aspectRatio)

                                activity.enterPictureInPictureMode(params.build())
                                entered = true
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // entered stays false when the API level is too low, when the feature is
                    // missing or when entering throws, so the caller gets false rather than an
                    // error.
                    result.success(entered)
                }
                "isPipMode" -> {
                    val inPip = activity.isInPictureInPictureMode()
                    result.success(inPip)
                }
                "exitPipMode" -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (activity.isInPictureInPictureMode()) {
                            // 通过重新启动 MainActivity 并带标志位来退出 PiP 窗口
                            // 这就是如何将 Activity 切回前台的方法
                            try {
                                val intent = Intent(activity, MainActivity::class.java)
                                // REORDER_TO_FRONT together with SINGLE_TOP brings an existing
                                // MainActivity forward rather than stacking a new copy on top of
                                // it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                activity.startActivity(intent)
                                result.success(true)
                            } catch (e: Exception) {
                                result.error("EXIT_PIP_FAILED", e.localizedMessage, null)
                            }
                        } else {
                            result.success(true) // 不在 PiP 模式，继续
                        }
                    } else {
                        // Below API 26 there is no picture-in-picture window to leave, so exiting
                        // reports success.
                        result.success(true)
                    }
                }
                else -> {
                    result.notImplemented()
                }
            }
        }
    }
}
