package jalvitro.mobile.domain.model.members

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.RequestModel

/**
 * .SNS 삭제
 */
object SnsDelete {
  /** 요청 */
  class RQ : RequestModel()
  /** 응답 */
  class RS : BaseModel()
}
