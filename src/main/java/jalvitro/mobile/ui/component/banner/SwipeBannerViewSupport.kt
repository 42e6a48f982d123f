package jalvitro.mobile.ui.component.banner

import android.content.Context
import android.graphics.Bitmap
import app.paging.PagedBitmapView
import app.ui.binding.BannerCardBinding
import com.google.android.material.card.MaterialCardView
import jalvitro.mobile.domain.model.template.BannerTemplate

/** The number indicator ("1 / 5") of card_swipe_banner_view: its card. */
val BannerCardBinding.mcvNum: MaterialCardView get() = card

/** Renders a vector drawable into a bitmap (PagedBitmapView.loadBitmap). */
fun PagedBitmapView.Companion.createBitmapFromVector(context: Context, drawableResId: Int): Bitmap? =
    loadBitmap(context, drawableResId)

/** Rescales the indicator bitmaps to [PagedBitmapView.bitmapSizes]. */
fun PagedBitmapView.updateBitmapSize() = rescaleBitmaps()

/** Flags the banner as the first one of the pager. */
fun BannerTemplate.setBannerPosition(first: Boolean) {
    bannerPosition = first
}
