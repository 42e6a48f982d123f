/*
 * Holds one hospital's reservation settings as on/off switches, with creation and update
 * timestamps kept as raw strings.
 */
package jalvitro.mobile.domain.model.template

data class HospitalReservationConfigTemplate(
    val id: Long,
    val hospitalId: Long,
    val mobileReservation: Boolean,
    val todayReservation: Boolean,
    val immediateReservation: Boolean,
    val autoConfirmReservation: Boolean,
    val holidayReservation: Boolean,
    val createdAt: String,
    val updatedAt: String
)
