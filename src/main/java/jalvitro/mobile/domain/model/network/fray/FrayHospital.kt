/*
 * RS extends BaseModel and only carries a PayloadHospitalMap payload.
 */
package jalvitro.mobile.domain.model.network.fray

import jalvitro.mobile.domain.model.PayloadHospitalMap
import jalvitro.mobile.domain.model.network.common.BaseModel

class FrayHospital {
    class RS(val payload: PayloadHospitalMap) : BaseModel()
}
