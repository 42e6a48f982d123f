/*
 * Handles clicks in a review card's list bottom sheet by branching on the clicked item's id. Ids
 * 1000 and 3000 post a MoveAction to NavigationEvents with a bundle keyed to the card's review id.
 * Id 2000 looks up the review card at the stored position and loads its edit templates in the view
 * model's coroutine scope. Any other id does nothing.
 */
package app.ui.actions

import androidx.lifecycle.viewModelScope
import app.core.BundleFactory
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.screen.home.ReviewFragment
import kotlinx.coroutines.launch
import app.ui.layout.ItemClickListener
import app.logging.Logger2
import app.dialog.MoveAction
import app.dialog.EventBus as NavigationEvents
import java.util.Objects

/**
 * The card supplies the review id, the fragment supplies the view model, and position identifies
 * the card for the edit lookup.
 */
class ReviewBottomSheetListener(
    val card: ReviewContentCard,
    val fragment: ReviewFragment,
    val position: Int
) : ItemClickListener {

    override fun onItemClick(extra: Any?) {
        // Throws ClassCastException if extra is not a ListBottomSheetItem.
        val item = extra as ListBottomSheetItem
        // Debug log of the clicked item
        card.reviewContent.id
        Objects.toString(item)
        Logger2.log(emptyArray<Any>())
        when (item.id) {
            // Navigates with the content type fixed to REVIEW and the card's id as content id.
            1000L -> {
                val viewModel = fragment.viewModel
                val id = card.reviewContent.id
                NavigationEvents.post(
                    MoveAction(
                        2131361948,
                        BundleFactory.bundleOf(
                            Pair("extra_content_type", "REVIEW"),
                            Pair("extra_content_id", id)
                        )
                    )
                )
            }

            2000L -> {
                val viewModel = fragment.viewModel
                val id = card.reviewContent.id
                // The lookup needs both the listener's position and the id of the card.
                val reviewCard = viewModel.findReviewCard(position, id)
                // Loading runs in the view model's scope, so it outlives the sheet and is
                // cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.loadEditTemplates(reviewCard)
                }
            }

            3000L -> {
                val id = card.reviewContent.id
                // Opens the detail screen for this review with the default detail view type.
                val type = Constants.ReviewDetailViewType.DEFAULT
                NavigationEvents.post(
                    MoveAction(
                        2131361954,
                        BundleFactory.bundleOf(
                            Pair("extra_id", id),
                            Pair("extra_detail_view_type", type)
                        )
                    )
                )
            }
        }
    }

    override fun onItemHighlight(extra: Any?) {
        // Only performs the cast, so a wrong type throws and any ListBottomSheetItem is ignored.
        extra as ListBottomSheetItem
    }
}
