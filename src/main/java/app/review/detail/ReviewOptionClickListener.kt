/*
 * Handles taps in a review's option sheet by item id. Id 1000 posts a move action carrying the
 * content type REVIEW and the review id. Id 2000 reports the reviewer from a coroutine in the view
 * model's scope. Id 3000 posts a move action with the review id and the DEFAULT detail view type.
 * Any other id does nothing.
 */
package app.review.detail

import androidx.lifecycle.viewModelScope
import app.collections.ListUtils
import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.screen.review.detail.ReviewDetailFragment
import kotlinx.coroutines.launch
import app.ui.layout.ItemClickListener
import app.pool2.PoolRegistry

class ReviewOptionClickListener(
    private val card: ReviewContentCard,
    private val fragment: ReviewDetailFragment
): ItemClickListener {
    override fun onItemClick(item: Any?) {
        PoolRegistry.pool.debug()
        // Any item that is not a ListBottomSheetItem makes this cast throw.
        when ((item as ListBottomSheetItem).id) {
            1000L -> {
                val bundle = BundleFactory.bundleOf(
                    "extra_content_type" to "REVIEW",
                    "extra_content_id" to card.reviewContent.id
                )
                EventBus.post(MoveAction(2131361948, bundle))
            }
            2000L -> {
                val viewModel = fragment.viewModel
                val id = card.reviewContent.id
                // The card is found again in the current list by id, and first throws if the list
                // no longer holds it.
                val target = ListUtils.filterNotNull(viewModel.reviewContentList.currentList() as List<ReviewContentCard?>)
                    .first { it.reviewContent.id == id }
                // The view model's scope lets the report outlive the closed sheet and ties it to
                // the view model's lifetime.
                viewModel.viewModelScope.launch { ReviewReportSubmitter(viewModel, target, id).run() }
            }
            3000L -> {
                val bundle = BundleFactory.bundleOf(
                    "extra_id" to card.reviewContent.id,
                    "extra_detail_view_type" to Constants.ReviewDetailViewType.DEFAULT
                )
                EventBus.post(MoveAction(2131361954, bundle))
            }
        }
    }

    /**
     * Long clicks do nothing.
     */
    override fun onItemLongClick(item: Any?) {
    }
}
