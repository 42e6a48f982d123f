/*
 * Bindable list item for one recently searched keyword, with separate callbacks for selecting it
 * and for deleting it. Both callbacks receive the keyword's TextTemplate, and the item uses the
 * same binding variable id as the header card.
 */
package jalvitro.mobile.ui.component.search

import androidx.annotation.Keep
import binding.BindableItem
import jalvitro.mobile.domain.model.template.TextTemplate

@Keep
data class SearchRecentKeywordCard(
    val keyword: TextTemplate,
    val onKeywordClick: (TextTemplate) -> Unit,
    val onDeleteKeywordClick: (TextTemplate) -> Unit
    ) : BindableItem {

    override fun bindingVariableId(): Int = 53

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    override fun getModelId(): Long? {
        return null
    }

    override fun layoutId(): Int = 2131558774
}
