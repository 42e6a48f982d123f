/*
 * Shows the coupon info dialog in the fragment's child fragment manager whenever the visibility
 * flow emits true. False emissions are ignored, and the call suspends while the flow keeps
 * emitting.
 */
package app.lorvora

import app.coupon.IxviNixCouponInfoDialog
import jalvitro.mobile.ui.screen.ai.timeline.TimelineListFragment

internal class CouponInfoCollector(
    private val viewModel: BrisaVelViewModel,
    private val fragment: TimelineListFragment
) {
    suspend fun collect() {
        viewModel.lazySavedArgs.value
            .collect { isVisible: Boolean ->
                if (isVisible) {
                    val childFragmentManager = fragment.childFragmentManager
                    // The tag is the fragment class's simple name. The dialog class's name is used
                    // only if that name is null.
                    val tag = TimelineListFragment::class.simpleName
                        ?: IxviNixCouponInfoDialog::class.java.simpleName
                    // Avoids stacking a second dialog with the same tag
                    if (childFragmentManager.findFragmentByTag(tag) == null) {
                        IxviNixCouponInfoDialog().show(childFragmentManager, tag)
                    }
                }
            }
    }
}
