/*
 * Binds one autocomplete suggestion with the typed query; the click handler gets the suggestion
 * text and id, and resultId is -1L unless given, possibly null.
 */
package jalvitro.mobile.ui.component.search

import binding.BindableItem
import androidx.annotation.Keep

@Keep
data class SearchAutoCompleteKeywordCard(
    val queryKeyword: String,
    val resultString: String,
    val resultId: Long? = -1L,
    val onKeywordClick: (String, Long?) -> Unit
) : BindableItem {
    override fun getModelId(): Long? = null
    override fun requireExecutePendingBindings(): Boolean = false
    override fun layoutId(): Int = 2131558772
    override fun bindingVariableId(): Int = 53
}
