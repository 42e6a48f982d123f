package app.media

import coil.request.Options as ImageRequestOptions
import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

/** Maps request data to the form used for loading; [type] selects which kind of data is handled. */
class UriMapper(val type: Int) {

    fun map(data: Any?, options: ImageRequestOptions): Any? {
        return when (type) {
            // ByteArray -> ByteBuffer
            0 -> ByteBuffer.wrap(data as ByteArray)
            // Uri -> File, for absolute file paths only
            1 -> {
                val uri = data as Uri
                var file: File? = null
                if (!CacheConstants.isNonFileUri(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        if (uri.path.orEmpty().startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            // A file Uri contributes only its path; a Uri without a scheme is used
                            // whole as the file path.
                            file = if (uri.scheme == "file") uri.path?.let(::File) else File(uri.toString())
                        }
                    }
                }
                file
            }
            // HttpUrl -> String
            2 -> (data as HttpUrl).toString()
            // Android resource id -> android.resource Uri
            3 -> {
                val context = options.context
                val resId = (data as Number).toInt()
                try {
                    // Ids with no entry name, or unknown to the resources, map to null rather than
                    // to a Uri.
                    if (context.resources.getResourceEntryName(resId) == null) return null
                } catch (_: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("android.resource://${context.packageName}/$resId")
            }
            // android.resource Uri with type and name -> android.resource Uri with resource id
            4 -> {
                val uri = data as Uri
                val authority = uri.authority.takeIf {
                    uri.scheme == "android.resource"
                } ?: return null

                // Only a <type>/<name> path needs to be resolved.
                if (authority.isBlank() || uri.pathSegments.size != 2) return null

                // Resolve the correct resource id and create the final Uri.
                val packageManager = options.context.packageManager
                val resources = packageManager.getResourcesForApplication(authority)
                // Path segment 0 is the resource type and segment 1 the name, e.g. drawable/icon.
                val resId = resources.getIdentifier(uri.pathSegments[1], uri.pathSegments[0], authority)
                // getIdentifier returns 0 when no resource matches the name and type; that case
                // throws IllegalStateException instead of returning null like the other rejected
                // inputs.
                check(resId != 0) { "Invalid android.resource URI: $uri" }
                Uri.parse("android.resource://$authority/$resId")
            }
            // String -> Uri
            else -> Uri.parse(data as String)
        }
    }
}
