/*
 * Request and response shapes for one lookup keyed by a required id, answered with a
 * PayloadEventMap.
 */
package jalvitro.mobile.domain.model.network.explore

import jalvitro.mobile.domain.model.PayloadEventMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object RankingEvent {

    class RQ(val id: Long)

    class RS(val payload: PayloadEventMap) : BaseModel()
}
