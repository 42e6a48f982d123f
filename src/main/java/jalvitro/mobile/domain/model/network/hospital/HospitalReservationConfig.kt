/*
 * Nests one BaseModel subclass, a plain class rather than a data class, whose payload property
 * holds a PayloadHospitalReservationConfig.
 */
package jalvitro.mobile.domain.model.network.hospital

import jalvitro.mobile.domain.model.PayloadHospitalReservationConfig
import jalvitro.mobile.domain.model.network.common.BaseModel

object HospitalReservationConfig {

    class RS(val payload: PayloadHospitalReservationConfig) : BaseModel()
}
