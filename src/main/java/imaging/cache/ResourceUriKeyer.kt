package imaging.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer as KeyGenerator
import coil.request.Options as ImageRequestOptions

class ResourceUriKeyer : KeyGenerator<Uri> {
    override fun key(data: Uri, options: ImageRequestOptions): String {
        // Resource URIs can resolve differently in night mode, so the night-mode bits are part of the key.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val uriString = data.toString()
            val configuration = options.context.resources.configuration
            // Only the night bits survive the mask, so other uiMode changes keep the same key;
            // night mode on gives the suffix 32.
            val uiModeFlag = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$uriString-$uiModeFlag"
        } else {
            data.toString()
        }
    }
}
