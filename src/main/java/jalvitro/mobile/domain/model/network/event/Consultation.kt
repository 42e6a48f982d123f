/*
 * Wraps a consultations payload map as a BaseModel response inside a namespace object.
 */
package jalvitro.mobile.domain.model.network.event

import jalvitro.mobile.domain.model.PayloadConsultationsMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object Consultation {
    data class RS(val payload: PayloadConsultationsMap) : BaseModel()
}
