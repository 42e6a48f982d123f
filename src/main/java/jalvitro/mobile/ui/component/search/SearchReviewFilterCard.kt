/*
 * Bindable list item for a review search filter, holding two titles, a Review.RQ value and a click
 * callback that receives a SearchFilterClick.
 */
package jalvitro.mobile.ui.component.search

import androidx.annotation.Keep
import binding.BindableItem
import jalvitro.mobile.domain.model.enums.SearchFilterClick
import jalvitro.mobile.domain.model.review.Review

@Keep
data class SearchReviewFilterCard(
    val checkTitle: String,
    val filterTitle: String,
    var rq: Review.RQ,
    val onFilterClick: (SearchFilterClick) -> Unit
) : BindableItem {

    override fun bindingVariableId(): Int = 38

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    override fun getModelId(): Long? {
        return null
    }

    override fun layoutId(): Int = 2131558828
}
