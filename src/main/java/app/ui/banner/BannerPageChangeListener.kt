package app.ui.banner

import androidx.viewpager2.widget.ViewPager2
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.ui.component.banner.SwipeBannerView

/**
 * Page callback of [SwipeBannerView]: on each selected page it updates the "n" counter of the
 * number indicator and tells the listener given to setBanners which banner is now shown.
 */
class BannerPageChangeListener(
    private val view: SwipeBannerView,
    private val banners: List<BannerTemplate>,
    private val onItemPageSelectedListener: ((BannerTemplate) -> Unit)?,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val banner = banners.getOrNull(position) ?: return
        view.binding.titleText.text = (position + 1).toString()
        onItemPageSelectedListener?.invoke(banner)
        view.onPageSelectedListener?.invoke(banner)
    }
}
