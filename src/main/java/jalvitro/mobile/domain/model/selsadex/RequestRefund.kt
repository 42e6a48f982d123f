package jalvitro.mobile.domain.model.selsadex

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.SelsaDexRefundStatusTemplate
object RequestRefund {
    /**
     * No SerializedName, so Gson maps payload and selsaDexRefundStatus by their property names.
     */
    class RS(
        var payload: Payload
    ) : BaseModel() {
        class Payload(val selsaDexRefundStatus: SelsaDexRefundStatusTemplate)
    }
}
