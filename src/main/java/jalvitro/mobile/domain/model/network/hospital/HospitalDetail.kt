/*
 * Nests one BaseModel subclass whose only added property, payload, holds a
 * PayloadHospitalDetailMap.
 */
package jalvitro.mobile.domain.model.network.hospital

import jalvitro.mobile.domain.model.PayloadHospitalDetailMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object HospitalDetail {

    class RS(val payload: PayloadHospitalDetailMap) : BaseModel()
}
