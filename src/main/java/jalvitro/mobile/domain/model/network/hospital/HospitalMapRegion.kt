/*
 * Nests one BaseModel data class whose payload property holds a PayloadHospitalMapRegionsMap.
 */
package jalvitro.mobile.domain.model.network.hospital

import jalvitro.mobile.domain.model.PayloadHospitalMapRegionsMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object HospitalMapRegion {

    data class RS(val payload: PayloadHospitalMapRegionsMap) : BaseModel()
}
