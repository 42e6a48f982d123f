/*
 * Handles a pick from a review card's bottom-sheet list by matching the item's id. Ids 1000 and
 * 3000 post navigation moves on the EventBus with the review's id in the bundle, and 2000 runs
 * ReviewCardAction on the fragment's navigator. Any other id does nothing.
 */
package app.search2

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.dialog.EventBus
import app.dialog.MoveAction
import app.logging.Logger2 as LOG
import app.ui.layout.ItemClickListener
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.screen.search.SearchFragment
import kotlinx.coroutines.launch

class ReviewSheetClickListener(
    private val reviewCard: ReviewContentCard,
    private val fragment: SearchFragment
) : ItemClickListener {
    override fun onItemClick(item: Any?) {
        // The cast throws for null or for any item that is not a ListBottomSheetItem.
        val listItem = item as ListBottomSheetItem
        LOG.debug("clicked ${reviewCard.reviewContent.id} $listItem")
        when (listItem.id) {
            // Opens the global review detail with content type REVIEW.
            1000L -> {
                EventBus.post(
                    MoveAction(
                        R.id.action_navigation_search_to_global_detail_review_fragment,
                        bundleOf(
                            "extra_content_type" to "REVIEW",
                            "extra_content_id" to reviewCard.reviewContent.id
                        )
                    )
                )
            }
            2000L -> {
                val viewModel = fragment.navigator
                // The card is looked up again by id through the navigator instead of using
                // reviewCard directly. The action runs in viewModelScope, so its lifetime follows
                // the view model rather than this click.
                val card = viewModel.findReviewCard(reviewCard.reviewContent.id)
                viewModel.viewModelScope.launch {
                    ReviewCardAction(viewModel, card)()
                }
            }
            // Sends the same review id under the extra_id key, with the DEFAULT detail view type.
            3000L -> {
                EventBus.post(
                    MoveAction(
                        R.id.action_navigation_search_to_professional_detail,
                        bundleOf(
                            "extra_id" to reviewCard.reviewContent.id,
                            "extra_detail_view_type" to Constants.ReviewDetailViewType.DEFAULT
                        )
                    )
                )
            }
        }
    }

    /**
     * Selection is ignored; only clicks trigger an action.
     */
    override fun onItemSelected(item: Any?) { /* no-op */ }
}
