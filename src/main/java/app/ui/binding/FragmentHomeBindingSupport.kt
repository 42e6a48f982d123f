package app.ui.binding

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.explore.MainRootViewModel
import jalvitro.mobile.R

/** The home appbar's model is the banner model of appbar_home (variable 67). */
fun BannerHomeBinding.setAppbarModel(model: MainRootViewModel?) = setBannerModel(model)

/**
 * The app's pull-to-refresh look: the spinner in the accent colour. No evidence beyond
 * FragmentHomeBindingImpl.
 */
fun ViewBindingAdapters.setRefreshStyle(layout: SwipeRefreshLayout) =
    layout.setColorSchemeResources(R.color.color_emphasize)
