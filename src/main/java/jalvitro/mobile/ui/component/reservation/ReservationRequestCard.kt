/*
 * Holds one selectable request option: a title, its ReservationRequestType and a checked flag kept
 * in MutableLiveData, so the flag can change after the card is built. The click callback receives
 * the card itself, so a handler can read its type and update checked.
 */
package jalvitro.mobile.ui.component.reservation

import binding.BindableItem

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

import jalvitro.mobile.domain.model.enums.ReservationRequestType

@Keep
data class ReservationRequestCard(
    val checked: MutableLiveData<Boolean>,
    val title: String,
    val type: ReservationRequestType,
    val onClickRequestCard: (template: ReservationRequestCard) -> Unit
) : BindableItem {

    override fun bindingVariableId(): Int =
        38

    override fun getModelId(): Long? =
        null

    override fun layoutId(): Int =
        2131558766

    override fun requireExecutePendingBindings(): Boolean =
        false
}
