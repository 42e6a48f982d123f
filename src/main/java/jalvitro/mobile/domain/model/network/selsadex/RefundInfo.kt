/*
 * Wraps one SelsaDexRefundTemplate, not a list, in a nested payload on a BaseModel subclass.
 */
package jalvitro.mobile.domain.model.network.selsadex

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.SelsaDexRefundTemplate

/**
 * 현재 신청한 환급 요청
 */
object RefundInfo {
    class RS(val payload: SelsaDexRefundInfo)
            : BaseModel() {
       /**
        * As a data class, its equality follows the single template field.
        */
       data class SelsaDexRefundInfo(
            val selsaDexRefund: SelsaDexRefundTemplate
        )
    }
}
