/*
 * A list item for one writable review entry, bound as BR.model in cell_writable_review. Its write
 * and event callbacks each receive the entry's content. getModelId returns null, so the item
 * reports no model id.
 */
package app.review.listener

import kotlinx.coroutines.flow.StateFlow as F0
import binding.BindableItem
import app.review.SearchActionForwarder
import com.melvotra.sdk.BR
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.review.WriteReviewContent

data class WritableReviewCell(
    val item: WriteReviewContent,
    val point: F0<*>,
    val onClickWrite: (WriteReviewContent) -> Unit,
    val onClickEvent: (WriteReviewContent) -> Unit
) : BindableItem {
    override fun getModelId(): Long? = null
    override fun bindingVariableId(): Int? {
        return BR.model
    }

    override fun layoutId(): Int {
        return R.layout.cell_writable_review
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }
}
