/*
 * Describes one ranking category cell bound to cell_explore_ranking_category under variable id 53,
 * pairing a category template with its click callback.
 */
package jalvitro.mobile.ui.component.explore

import binding.BindableItem
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.ExplorerSearchCategoryTemplate

/**
 * selectedIds is nullable, so a cell can be created with no selection stream.
 */
@Keep
data class RankingCategoryCell(
    val item: ExplorerSearchCategoryTemplate,
    val onClick: (ExplorerSearchCategoryTemplate) -> Unit,
    val selectedIds: LiveData<*>?
) : BindableItem {

    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = R.layout.cell_explore_ranking_category

    override fun getModelId(): Long? = null

    override fun requireExecutePendingBindings(): Boolean = false
}
