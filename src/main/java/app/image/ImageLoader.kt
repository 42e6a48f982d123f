package app.image

import android.widget.ImageView
import app.binding.adapters.loadImage
import jalvitro.mobile.domain.model.template.BannerTemplate

/**
 * The image loading the generated bindings call by this name: Glide loads through [loadImage]
 * (app.binding.adapters.ImageViewsKt).
 */
object ImageLoader {

    /** Loads [image] (URL, Uri, file, resource id or drawable) into [view]; see [loadImage]. */
    @JvmStatic
    fun load(view: ImageView, image: Any?, placeholderRes: Int?, errorRes: Int?, circleCrop: Boolean) =
        loadImage(view, image, placeholderRes, errorRes, circleCrop)

    /**
     * Loads the banner's image URL into [view] (BannerBinding, called even when the banner is null:
     * a null banner loads nothing, which Glide treats as a null model and clears the view).
     */
    @JvmStatic
    fun loadBannerImage(view: ImageView, banner: BannerTemplate?) =
        loadImage(view, banner?.image?.image, null, null, false)
}
