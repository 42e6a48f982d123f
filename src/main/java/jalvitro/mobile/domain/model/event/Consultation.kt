/*
 * Holds a consultations payload map as a response model built on BaseModel.
 */
package jalvitro.mobile.domain.model.event

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadConsultationsMap

object Consultation {
    data class RS(
        val payload: PayloadConsultationsMap
    ) : BaseModel()
}
