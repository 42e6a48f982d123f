/*
 * Describes one page-indicator dot as a bindable list item; its selected flag and background
 * choice travel to the layout through the item binding variable, and it has no model id.
 */
package jalvitro.mobile.ui.component.photoview

import binding.BindableItem
import androidx.annotation.Keep
import com.melvotra.sdk.BR
import jalvitro.mobile.R

@Keep
data class DotIndicatorCard(
    val selected: Boolean,
    val isBlackBg: Boolean = false
) : BindableItem {

    /**
     * The default, isBlackBg false, picks the white-background dot layout; true picks the black
     * one.
     */
    override fun layoutId(): Int {
        return if(!isBlackBg) R.layout.card_dot_indicator_bg_white
        else R.layout.card_dot_indicator_bg_black
    }

    override fun getModelId(): Long? = null
    override fun requireExecutePendingBindings(): Boolean = false

    override fun bindingVariableId(): Int = BR.item
}
