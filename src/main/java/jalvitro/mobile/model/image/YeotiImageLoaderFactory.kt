/*
 * Supplies the image library with a loader for ImageTemplate models: build asks the library's
 * multi-factory for its GlideUrl-to-InputStream loader and wraps it, with the shared
 * ApplicationStateManager, in a YeotiImageUrlLoader. That loader turns each template into a URL
 * string, and the wrapped loader fetches the stream. teardown has nothing to release.
 */
package jalvitro.mobile.model.image

import com.bumptech.glide.load.model.ModelLoaderFactory as ImageDataSource
import com.bumptech.glide.load.model.ModelLoader as ImageDecoder2
import com.bumptech.glide.load.model.MultiModelLoaderFactory as ImageLoaderBuilder
import com.bumptech.glide.load.model.GlideUrl as UrlModel
import app.remoteconfig.ApplicationStateManager
import jalvitro.mobile.domain.model.template.ImageTemplate
import java.io.InputStream

internal class YeotiImageLoaderFactory(
    private val applicationStateManager: ApplicationStateManager,
) : ImageDataSource<ImageTemplate, InputStream> {
    override fun build(
        multiFactory: ImageLoaderBuilder,
    ): ImageDecoder2<ImageTemplate, InputStream> = YeotiImageUrlLoader(
        applicationStateManager,
        multiFactory.build(
            UrlModel::class.java,
            InputStream::class.java,
        ),
    )

    override fun teardown() {}
}
