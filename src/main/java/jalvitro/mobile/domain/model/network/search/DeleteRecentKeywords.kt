/*
 * Request and response types for deleting recent search keywords, sent as a list of ids and
 * answered with a result payload.
 */
package jalvitro.mobile.domain.model.network.search

import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.network.common.BaseModel

object DeleteRecentKeywords {
    data class RQ(
        val ids: MutableList<Long>,
    )

    data class RS(
        val payload: PayloadResult,
    ) : BaseModel()
}
