/*
 * Wraps a TextTemplate with a click callback, an optional P_2 of selected ids and a CardType for
 * list binding. Unlike the other cells, it derives its model id from the template's contents.
 */
package jalvitro.mobile.ui.component.common

import binding.BindableItem
import androidx.annotation.Keep
import androidx.lifecycle.LiveData as P_2
import ui.targets.CardType
import jalvitro.mobile.domain.model.template.TextTemplate

@Keep
data class CommonTextTagCell(
    val item: TextTemplate,
    val onClick: (TextTemplate) -> Unit,
    val selectedIds: P_2<*>?,
    val type: CardType = CardType.Default
) : BindableItem {
    /**
     * Adds the template id to the hash codes of value and description. For example, id 5 with
     * hashes 10 and 20 gives 35.
     */
    private val modelId: Long =
        item.id + item.value.hashCode().toLong() + item.description.hashCode().toLong()

    override fun layoutId(): Int = 2131558804

    override fun bindingVariableId(): Int = 53

    override fun getModelId(): Long {
        return modelId
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }
}
