package jalvitro.mobile.domain.model.selsadex

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.SelsaDexRefundTemplate
object RefundInfo {
    /**
     * Keys come from the property names payload and selsaDexRefund, so renaming either breaks
     * parsing.
     */
    class RS(
        val payload: SelsaDexRefundInfo
    ): BaseModel() {
        data class SelsaDexRefundInfo(val selsaDexRefund: SelsaDexRefundTemplate)
    }
}
