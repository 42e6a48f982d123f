package app.media

import android.net.Uri

/**
 * The Uri checks [UriMapper] makes before mapping a Uri to a File (as the image loader's own
 * file-Uri mapper does).
 */
internal object CacheConstants {
    /** An asset Uri (file:///android_asset/...) names no file on disk. */
    fun isNonFileUri(uri: Uri): Boolean =
        uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
}
