/*
 * Turns an ImageTemplate into the URL string that the wrapped GlideUrl loader fetches. getUrl
 * starts from the template's image address and adds a policy parameter when the template is not
 * accessible. It also adds width, format and quality parameters unless the template asks for
 * original quality or is already a WebP URL. The policy value comes from the
 * ApplicationStateManager's policy cookie. If anything fails, getUrl returns an empty URL and
 * reports the error to Crashlytics.
 */
package jalvitro.mobile.model.image

import com.bumptech.glide.load.model.ModelLoader as ImageDecoder2
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader as BaseUrlLoader
import com.bumptech.glide.load.Options as EncoderOptions
import app.logging.Logger2
import app.logging.Logger2 as DebugLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import app.remoteconfig.ApplicationStateManager
import android.net.Uri
import jalvitro.mobile.domain.model.template.ImageTemplate
import java.net.URLDecoder

internal class YeotiImageUrlLoader(
    private val applicationStateManager: ApplicationStateManager,
    loader: ImageDecoder2<com.bumptech.glide.load.model.GlideUrl, java.io.InputStream>,
) : BaseUrlLoader<ImageTemplate>(loader) {

    /**
     * Computed once per loader and then kept, so a cookie that changes later is not picked up.
     * Every "Policy=" in the cookie is removed, so "Policy=abc" gives "abc", and a null cookie
     * gives an empty value.
     */
    private val imagePolicyParam: String by lazy {
        applicationStateManager.policyCookie?.replace(PARAM_IMAGE_POLICY + "=", "") ?: ""
    }

    override fun getUrl(model: ImageTemplate?, width: Int, height: Int, options: EncoderOptions?): String {
        var url = ""
        try {
            model?.image?.let {
                val builder = Uri.parse(it).buildUpon()
                if (!model.accessible) builder.appendQueryParameter(PARAM_IMAGE_POLICY, imagePolicyParam)
                if (!model.isOriginalQuality && !model.isWebpUrl) {
                    builder.appendQueryParameter(PARAM_IMAGE_WIDTH, "512")
                    builder.appendQueryParameter(PARAM_IMAGE_FORMAT, "webp")
                    builder.appendQueryParameter(PARAM_IMAGE_QUALITY, "90")
                }

                // appendQueryParameter percent-encodes each value, so decoding the whole string
                // turns those escapes back into plain characters before the URL is handed on.
                url = URLDecoder.decode(builder.build().toString(), DEFAULT_ENCODING)

                Logger2.tag("KiKiLog")
                DebugLogger.d()
            }
        } catch (e: Exception) {
            // getInstance throws IllegalStateException when Firebase is not initialized; that case
            // is ignored and the empty URL is still returned.
            try {
                CrashlyticsLogger.getInstance().recordException(e)
            } catch (e1: IllegalStateException) {
            }
        }

        return url
    }

    override fun handles(model: ImageTemplate): Boolean = true

    companion object {
        private const val PARAM_IMAGE_POLICY = "Policy"
        private const val PARAM_IMAGE_WIDTH = "w"
        private const val PARAM_IMAGE_FORMAT = "f"
        private const val PARAM_IMAGE_QUALITY = "q"
        private const val DEFAULT_ENCODING = "UTF-8"

        /**
         * The policy value [loader] appends: its cookie without the "Policy=" prefix, as the
         * imagePolicyParam lazy computes it (SwitchAction kind 19 is that lazy's initializer).
         */
        @JvmStatic
        fun createImageLoader(loader: YeotiImageUrlLoader): String =
            loader.applicationStateManager.policyCookie?.replace(PARAM_IMAGE_POLICY + "=", "") ?: ""
    }
}
