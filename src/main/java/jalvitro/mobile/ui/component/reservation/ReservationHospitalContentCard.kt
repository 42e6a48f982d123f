/*
 * Wraps one HospitalContent, an optional HospitalStatTemplate and three click callbacks as a
 * BindableItem. Its overrides return constants, so every instance reports the same binding
 * variable id and layout id. Each callback receives the wrapped HospitalContent rather than the
 * card.
 */
package jalvitro.mobile.ui.component.reservation

import binding.BindableItem

import androidx.annotation.Keep

import jalvitro.mobile.domain.model.template.HospitalStatTemplate
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent

@Keep
data class ReservationHospitalContentCard(
    val template: HospitalContent,
    val hospitalStat: HospitalStatTemplate?,
    val onClick: (template: HospitalContent) -> Unit,
    val onClickMap: (template: HospitalContent) -> Unit,
    val onClickCall: (template: HospitalContent) -> Unit,
) : BindableItem {

    override fun bindingVariableId(): Int =
        38

    override fun getModelId(): Long? =
        null

    override fun layoutId(): Int =
        2131558765

    override fun requireExecutePendingBindings(): Boolean =
        false
}
