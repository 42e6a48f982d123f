/*
 * Wraps the single hospital reservation configuration template delivered in a payload.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.HospitalReservationConfigTemplate

data class PayloadHospitalReservationConfig(
    val reservationHospitalConfig: HospitalReservationConfigTemplate
)
