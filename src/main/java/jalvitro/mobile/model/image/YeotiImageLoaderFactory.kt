package jalvitro.mobile.model.image

import app.imageloader.ImageDataSource
import app.imageloader.ImageDecoder2
import app.imageloader.ImageLoaderBuilder
import app.imageloader.UrlModel
import app.remoteconfig.ApplicationStateManager
import java.io.InputStream

internal class YeotiImageLoaderFactory(
    private val applicationStateManager: ApplicationStateManager,
) : ImageDataSource {
    /**
     * Wraps the builder's UrlModel-to-InputStream loader so that template images get policy and
     * resize query parameters added.
     */
    override fun build(
        multiFactory: ImageLoaderBuilder,
    ): ImageDecoder2 = YeotiImageUrlLoader(
        applicationStateManager,
        multiFactory.build(
            UrlModel::class.java,
            InputStream::class.java,
        ),
    )

    fun teardown() {}
}
