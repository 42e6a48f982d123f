/*
 * Binding model for the ranking tag section: it holds a diff list manager and an optional LiveData
 * that is null unless given, with a fixed layout and no model id.
 */
package jalvitro.mobile.ui.component.explore

import binding.BindableItem
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import app.list.DiffListManager

/**
 * 랭킹 Tag관련 섹션
 */
@Keep
data class RankingTagCard(
    val submittable: DiffListManager,
    val data: LiveData<*>? = null
) : BindableItem {

    override fun layoutId(): Int =
        2131558707

    override fun bindingVariableId(): Int = 53

    override fun getModelId(): Long? = null

    override fun requireExecutePendingBindings(): Boolean = false
}
