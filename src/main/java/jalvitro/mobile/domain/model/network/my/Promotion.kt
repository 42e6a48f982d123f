/*
 * Promotion response models: one carries the reply map for lookup, the other a payload result for
 * cancellation; both extend the shared base model.
 */
package jalvitro.mobile.domain.model.network.my

import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.PromotionReplyMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object Promotion {

    /**
     * 프로모션 조회
     */
    data class RS(
        val payload: PromotionReplyMap
    ) : BaseModel()

    /**
     * 프로모션 등록취소
     */
    data class DeleteRs(
        val payload: PayloadResult
    ) : BaseModel()
}
