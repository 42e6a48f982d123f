/*
 * Holds a single SelsaDexRefundStatusTemplate, the same type RefundStatuses lists, in a nested
 * payload on a BaseModel subclass.
 */
package jalvitro.mobile.domain.model.network.selsadex

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.SelsaDexRefundStatusTemplate

/**
 * 환급 요청
 */
object RequestRefund {
    class RS(val payload: Payload) : BaseModel() {
        class Payload(val selsaDexRefundStatus: SelsaDexRefundStatusTemplate)
    }
}
