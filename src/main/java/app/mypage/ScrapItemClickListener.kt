/*
 * Handles a pick from a list bottom sheet for one scrapped review card, choosing the action by the
 * picked item's id. Ids 1000 and 3000 post a move action through EventBus with the review's id in
 * the bundle, and 2000 looks up the card by that id in the fragment's view model and launches
 * UnscrapReviewCoroutine in the view model's scope.
 */
package app.mypage

import androidx.lifecycle.viewModelScope
import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction
import app.logging.Logger2
import app.ui.layout.ItemClickListener
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.screen.my.MyScrapFragment
import kotlinx.coroutines.launch

class ScrapItemClickListener(
    val reviewCard: ReviewContentCard,
    val fragment: MyScrapFragment,
) : ItemClickListener {

    override fun onItemClick(item: Any?) {
        // A null item, or any item that is not a ListBottomSheetItem, throws at this cast before
        // anything is logged.
        val item = item as ListBottomSheetItem
        Logger2.log()
        val id = item.id
        // Any id other than 1000, 2000 or 3000 matches no branch, so nothing happens.
        when (id) {
            1000L -> {
                EventBus.post(MoveAction(
                    2131361948,
                    BundleFactory.create("extra_content_type" to "REVIEW", "extra_content_id" to reviewCard.reviewContent.id)
                ))
            }
            2000L -> {
                val viewModel = fragment.viewModel
                val card = viewModel.findReviewCard(reviewCard.reviewContent.id)
                viewModel.viewModelScope.launch(block = UnscrapReviewCoroutine(viewModel, null, card))
            }
            3000L -> {
                EventBus.post(MoveAction(
                    2131361954,
                    BundleFactory.create(
                        "extra_id" to reviewCard.reviewContent.id,
                        "extra_detail_view_type" to Constants.ReviewDetailViewType.DEFAULT
                    )
                ))
            }
        }
    }

    override fun onItemHighlight(item: Any?) {
    }
}
