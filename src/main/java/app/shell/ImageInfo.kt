package app.shell

import android.net.Uri

/**
 * 表示一张图片的信息
 */
data class ImageInfo(
    val contentUri: Uri,
    val path: String?,
    val displayName: String?,
    val relativePath: String?,
    val dateTakenMs: Long,
    val dateAddedSec: Long,
    val width: Int,
    val height: Int
)
