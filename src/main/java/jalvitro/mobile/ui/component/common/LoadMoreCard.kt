/*
 * A list item that marks where more content can be loaded; it carries the next value and binds to
 * the load-more card layout.
 */
package jalvitro.mobile.ui.component.common

import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import binding.BindableItem
import jalvitro.mobile.R

@Keep
data class LoadMoreCard(
    val next: String,
) : BindableItem {

    /**
     * Returns no model id for this item.
     */
    override fun getModelId(): Long? = null
    @LayoutRes
    override fun layoutId(): Int = R.layout.layout_load_more_card

    override fun bindingVariableId(): Int = 38

    override fun requireExecutePendingBindings(): Boolean = false
}
