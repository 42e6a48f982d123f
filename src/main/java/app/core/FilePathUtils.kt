package app.core

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Turns a picked image's Uri into a file path the upload code can open. A file Uri gives its own
 * path; a content Uri is copied into the app's cache directory (under its display name) and that
 * copy's path is returned. Failures throw, and callers catch them.
 */
object FilePathUtils {

    fun getPath(context: Context, uri: Uri?): String {
        requireNotNull(uri) { "uri is null" }
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return requireNotNull(uri.path) { "file uri without path: $uri" }
        }
        val resolver = context.contentResolver
        val name = (resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment ?: "").substringAfterLast('/')
            .takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "picked_${System.currentTimeMillis()}"
        val target = File(context.cacheDir, name)
        requireNotNull(resolver.openInputStream(uri)) { "cannot open $uri" }.use { input ->
            target.outputStream().use { output -> input.copyTo(output) }
        }
        return target.absolutePath
    }
}
