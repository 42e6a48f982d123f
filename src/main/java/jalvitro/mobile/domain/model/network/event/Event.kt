/*
 * Wraps an event payload map as a BaseModel response inside a namespace object.
 */
package jalvitro.mobile.domain.model.network.event

import jalvitro.mobile.domain.model.PayloadEventMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object Event {

    class RS(val payload: PayloadEventMap) : BaseModel()
}
