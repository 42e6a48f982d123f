/*
 * Request and response shapes for a secret call: RQ sends a secret with a skipSecret flag, and RS
 * returns a PayloadQuestResult.
 */
package jalvitro.mobile.domain.model.network.payments

import jalvitro.mobile.domain.model.PayloadQuestResult
import jalvitro.mobile.domain.model.network.common.BaseModel

object CardSecret {
    data class RQ(
        val skipSecret: Boolean,
        val secret: String,
    )

    class RS(
        val payload: PayloadQuestResult,
    ) : BaseModel()
}
