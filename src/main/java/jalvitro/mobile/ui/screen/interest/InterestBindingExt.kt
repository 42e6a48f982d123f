package jalvitro.mobile.ui.screen.interest

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.BannerPagerBinding

/**
 * The pager of a screen read through BaseFragment's untyped `binding` (BackPressHandler):
 * BannerPagerBinding's pager, otherwise the first ViewPager2 under the binding's root.
 */
val ViewDataBinding.pager: ViewPager2
    get() = (this as? BannerPagerBinding)?.pager ?: root.firstPager()
        ?: throw IllegalStateException("no ViewPager2 in ${javaClass.simpleName}")

private fun View.firstPager(): ViewPager2? {
    if (this is ViewPager2) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).firstPager()?.let { return it }
    return null
}
