/*
 * Response model whose payload is a PayloadResult, with its status inherited from BaseModel.
 */
package jalvitro.mobile.domain.model.network.common

import jalvitro.mobile.domain.model.PayloadResult

/**
 * As a data class, equals and hashCode use only payload, not the inherited code or message.
 */
data class ResultRS (
    val payload: PayloadResult
) : BaseModel()
