/*
 * Wraps a review keyword title, the login state and an optional click handler as a bindable list
 * item with a fixed layout and binding variable.
 */
package jalvitro.mobile.ui.component.review

import binding.BindableItem
import androidx.annotation.Keep
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState

@Keep
data class ReviewKeywordTitle(
    val title: String,
    val loginRequiredState: LoginRequiredState,
    val onClick: ((ReviewKeywordTitle) -> Unit)?
) : BindableItem {
    override fun getModelId(): Long? = null
    override fun requireExecutePendingBindings(): Boolean = false

    override fun layoutId(): Int = 2131558856

    override fun bindingVariableId(): Int = 38
}
