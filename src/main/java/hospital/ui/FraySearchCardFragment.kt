/*
 * Holds the data one bindable card needs to show the shared hospital list and request more, with a
 * fixed layout id, a fixed binding-variable id and no model id.
 */
package hospital.ui

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import binding.BindableItem
import app.list.DiffListManager
import kotlinx.coroutines.flow.StateFlow

data class FraySearchCardFragment(
    @StringRes val titleRes: Int,
    val hospitals: DiffListManager,
    val isScrollable: StateFlow<Boolean>,
    val loadMore: () -> Unit
) : BindableItem {

    @LayoutRes
    override fun layoutId(): Int = 2131558708
    override fun bindingVariableId(): Int? = 38
    override fun requireExecutePendingBindings(): Boolean = false
    override fun getModelId(): Long? = null
}
