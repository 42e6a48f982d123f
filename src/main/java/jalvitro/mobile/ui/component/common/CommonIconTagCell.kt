/*
 * Wraps a TextIconTemplate with its click callback and an optional P_2 of selected ids for list
 * binding. It returns no model id and fixed layout and variable values.
 */
package jalvitro.mobile.ui.component.common

import binding.BindableItem
import androidx.annotation.Keep
import androidx.lifecycle.LiveData as P_2
import jalvitro.mobile.domain.model.template.TextIconTemplate

@Keep
data class CommonIconTagCell(
    val item: TextIconTemplate,
    val onClick: (TextIconTemplate) -> Unit,
    val selectedIds: P_2<*>?
) : BindableItem {
    override fun layoutId(): Int = 2131558802

    override fun bindingVariableId(): Int = 53

    override fun getModelId(): Long? = null

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }
}
