package jalvitro.mobile.ui.component.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.BannerCardBinding
import jalvitro.mobile.R

/** Inflates the swipe banner's layout (card_swipe_banner_view, bound by CardSwipeBannerViewBinding). */
internal fun inflateBannerCard(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): BannerCardBinding =
    DataBindingUtil.inflate(inflater, R.layout.card_swipe_banner_view, root, attachToRoot)
