/*
 * Nests one BaseModel subclass whose only added property, payload, holds a PayloadHospitalMap.
 */
package jalvitro.mobile.domain.model.network.hospital

import jalvitro.mobile.domain.model.PayloadHospitalMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object HospitalDetailList {

    class RS(val payload: PayloadHospitalMap) : BaseModel()
}
