/*
 * Describes a search-list header row with a title, optional info text, an accent flag and an
 * info-click callback, bound through fixed variable and layout ids.
 */
package jalvitro.mobile.ui.component.search

import androidx.annotation.Keep
import binding.BindableItem

@Keep
data class SearchHeaderCard(
    val headerTitle: String,
    val headerInfo: String? = null,
    val isAccentColor: Boolean = false,
    val onHeaderInfoClick: () -> Unit
) : BindableItem {

    override fun bindingVariableId(): Int = 53

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    override fun getModelId(): Long? {
        return null
    }

    override fun layoutId(): Int = 2131558773
}
