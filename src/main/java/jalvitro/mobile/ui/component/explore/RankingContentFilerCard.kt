/*
 * Binding model for one ranking category filter item: it carries the filter text and a click
 * callback, and gives a fixed layout and binding variable with no model id.
 */
package jalvitro.mobile.ui.component.explore

import binding.BindableItem
import androidx.annotation.Keep

/**
 * 랭킹 컨텐츠 카테고리 필터 카드
 */
@Keep
data class RankingContentFilerCard(
    var filterValue: String,
    var onClick: () -> Unit,
) : BindableItem {

    override fun layoutId(): Int =
        2131558706

    override fun bindingVariableId(): Int = 53

    override fun getModelId(): Long? = null

    override fun requireExecutePendingBindings(): Boolean = false

}
