/*
 * Builds ReviewContentCard rows from review contents, giving every card the same parent id, login
 * state, view pool, like point, language and click listener.
 */
package app.review.listener

import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.domain.model.review.ReviewContent
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.ui.component.review.ReviewContentCard
import java.util.ArrayList

class ReviewCardFactory {
	companion object {
		fun createReviewCards(
			parentId: Long,
			reviewItems: List<ReviewContent>,
			loginRequiredState: LoginRequiredState,
			recycledViewPool: RecyclerView.RecycledViewPool,
			reviewLikePoint: String,
			appLocaleLanguage: String,
			isReadOnly: Boolean = false,
			isFirstHighlighted: Boolean = false,
			clickInterface: ItemClickListener
		): ArrayList<ReviewContentCard> {
			// Maps in order into an ArrayList presized to the input; expandDefault follows
			// isReadOnly and the tooltip shows only at index 0 when isFirstHighlighted, so three
			// reviews give true, false, false, and an empty input gives an empty list.
			return reviewItems.mapIndexedTo(ArrayList(reviewItems.size)) { index, content ->
				ReviewContentCard(
					parentId = parentId,
					reviewContent = content,
					recycledViewPool = recycledViewPool,
					loginRequiredState = loginRequiredState,
					expandDefault = isReadOnly,
					isVisibleTooltip = isFirstHighlighted && index == 0,
					reviewLikePoint = reviewLikePoint,
					appLocaleLanguage = appLocaleLanguage,
					click = clickInterface
				)
			}
		}
	}
}
