/*
 * The request holds a list of Long ids and the response holds a result payload, both as data
 * classes.
 */
package jalvitro.mobile.domain.model.search

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadResult

object DeleteRecentKeywords {
    data class RQ(val ids: List<Long>)
    data class RS(var payload: PayloadResult) : BaseModel()
}
