/*
 * Binds one hospital cell from HospitalContent, optional HospitalStatTemplate statistics and a
 * click handler. It uses the cell_hospital_first layout and the same binding variable id as
 * LocationCard.
 */
package jalvitro.mobile.ui.component.explore

import androidx.annotation.Keep
import binding.BindableItem
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.HospitalStatTemplate
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent

@Keep
data class LocationEventHospitalCell(
    val locationCardType: LocationCardType,
    val template: HospitalContent,
    val hospitalStat: HospitalStatTemplate?,
    val onClick: (HospitalContent) -> Unit
) : BindableItem {

    /**
     * Falls back to 0 when hospital is null.
     */
    override fun getModelId(): Long = template.hospital?.id ?: 0L

    override fun layoutId(): Int = R.layout.cell_hospital_first

    override fun bindingVariableId(): Int = 53

    override fun requireExecutePendingBindings(): Boolean = false
}
