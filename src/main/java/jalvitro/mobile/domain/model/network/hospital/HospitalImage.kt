/*
 * Nests one BaseModel subclass whose only added property, payload, holds a
 * PayloadHospitalImageMap.
 */
package jalvitro.mobile.domain.model.network.hospital

import jalvitro.mobile.domain.model.PayloadHospitalImageMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object HospitalImage {

    class RS(val payload: PayloadHospitalImageMap) : BaseModel()
}
