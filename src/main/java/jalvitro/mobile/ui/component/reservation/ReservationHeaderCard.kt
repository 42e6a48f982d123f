/*
 * Describes a bindable header card through a fixed layout. It carries a click callback with no
 * arguments and a DiffListManager for the filter header state.
 */
package jalvitro.mobile.ui.component.reservation

import binding.BindableItem
import androidx.annotation.Keep
import app.list.DiffListManager
import com.melvotra.sdk.BR
import jalvitro.mobile.R

@Keep
data class ReservationHeaderCard(
    val onClick: () -> Unit,
    val filterHeaderState: DiffListManager
) : BindableItem {

    override fun layoutId() = R.layout.card_reservation_header

    override fun getModelId(): Long? = null

    override fun bindingVariableId() = BR.item

    override fun requireExecutePendingBindings() = false
}
