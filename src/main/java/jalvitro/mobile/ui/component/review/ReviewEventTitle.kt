/*
 * A title-only row for a bound list; each binding method returns a fixed value, so only the title
 * varies between items.
 */
package jalvitro.mobile.ui.component.review

import binding.BindableItem
import androidx.annotation.Keep
import jalvitro.mobile.R

@Keep
data class ReviewEventTitle(
    val title: String,
) : BindableItem {
    override fun bindingVariableId(): Int = 38

    override fun getModelId(): Long? = null

    override fun layoutId(): Int = R.layout.item_event_title

    override fun requireExecutePendingBindings(): Boolean = false
}
