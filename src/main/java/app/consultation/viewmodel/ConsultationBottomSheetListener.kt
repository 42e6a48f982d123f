/*
 * Handles taps in a consultation bottom sheet. The tapped item's id picks the action: open the
 * ticket history screen, or post a navigation event for an event review. Every tap is then logged
 * as an attribution event.
 */
package app.consultation.viewmodel

import app.core.BundleFactory as Bundles
import app.dialog.EventBus
import app.devtools.NavigationEvent
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation
import app.ui.layout.ItemClickListener
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.ConsultationProperty
import jalvitro.mobile.domain.model.review.LanleVexType
import jalvitro.mobile.domain.model.ui.my.ConsultationUiModel
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.screen.my.consultation.ConsultationListFragment

/**
 * Bottom sheet listener for consultation items.
 */
class ConsultationBottomSheetListener(
    private val fragment: ConsultationListFragment,
    private val model: ConsultationUiModel
) : ItemClickListener {
    /**
     * The cast fails for anything that is not a ListBottomSheetItem; nothing else happens on a
     * long click.
     */
    override fun onItemLongClick(item: Any?) {
        // Only the item type is checked here.
        item as ListBottomSheetItem
    }

    override fun onItemClick(item: Any?) {
        val bottomSheetItem = item as ListBottomSheetItem
        val f = fragment
        // The ids are matched as Long values. Any id other than 1000 or 2000 navigates nowhere but
        // is still logged below.
        when (bottomSheetItem.id) {
            1000L -> FragmentNavigation.resolve(f).show(R.id.action_global_ticketHistoryFragment, null, null)
            2000L -> {
                val event = model.event
                // A model without an event skips the review navigation silently, but the
                // attribution log below still runs.
                if (event != null) {
                    val reviewType = LanleVexType.EventReview(event.id)
                    // The review type reaches the destination inside the bundle under the key
                    // extra_receipt_review_type.
                    EventBus.post(
                        NavigationEvent(
                            R.id.action_to_receipt_review_type,
                            Bundles.create(Pair("extra_receipt_review_type", reviewType))
                        )
                    )
                }
            }
        }
        // This call sits after the when, so it fires for every tapped id; findProperty turns that
        // same id into the logged review type.
        f.viewModel.value.logAttributionEvent(
            type = AttributionKeys.MY_WriteReviewClickAtBottomSheet,
            property = ConsultationProperty(reviewType = ConsultationProperty.findProperty(bottomSheetItem.id))
        )
    }
}
