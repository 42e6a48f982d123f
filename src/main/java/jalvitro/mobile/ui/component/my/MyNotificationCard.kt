/*
 * Wraps a notification's content and a click callback, which receives this card, as a list item
 * bound to the card_my_notification layout through the item binding variable, with no model id.
 */
package jalvitro.mobile.ui.component.my

import binding.BindableItem
import androidx.annotation.Keep
import com.melvotra.sdk.BR
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.notification.NotificationContent

@Keep
data class MyNotificationCard(
    val template: NotificationContent,
    val onClick: (MyNotificationCard) -> Unit
) : BindableItem {

    override fun layoutId(): Int = R.layout.card_my_notification
    override fun getModelId(): Long? = null
    override fun requireExecutePendingBindings(): Boolean = false
    override fun bindingVariableId(): Int = BR.item

}
