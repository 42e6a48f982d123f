/*
 * Wraps a SelsaDexRefundStatusTemplate list in a nested payload on a BaseModel subclass.
 */
package jalvitro.mobile.domain.model.network.selsadex

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.SelsaDexRefundStatusTemplate

/**
 * 환급 신청 리스트
 */
object RefundStatuses {
    class RS(val payload: Payload) : BaseModel() {
        /**
         * Not a data class, so equals compares references.
         */
        class Payload(val selsaDexRefundStatuses: List<SelsaDexRefundStatusTemplate>)
    }
}
