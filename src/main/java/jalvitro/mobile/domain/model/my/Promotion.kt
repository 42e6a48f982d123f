/*
 * Response models whose payload holds either a reply map or a deletion result, both extending
 * BaseModel.
 */
package jalvitro.mobile.domain.model.my

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.PromotionReplyMap

object Promotion {
    data class RS(val payload: PromotionReplyMap): BaseModel()
    data class DeleteRs(val payload: PayloadResult): BaseModel()
}
