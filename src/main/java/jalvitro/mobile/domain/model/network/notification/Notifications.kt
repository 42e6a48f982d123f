/*
 * Pairs a response wrapping a PayloadNotificationMap with a request whose Long id can still be
 * reassigned after construction.
 */
package jalvitro.mobile.domain.model.network.notification

import jalvitro.mobile.domain.model.PayloadNotificationMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object Notifications {
    class RS(val payload: PayloadNotificationMap) : BaseModel()

    class RQ(
        var id: Long
    )
}
