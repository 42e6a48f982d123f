/*
 * A request that carries a recommend code, and a response that wraps a PayloadResult assigned once
 * through its secondary constructor.
 */
package jalvitro.mobile.domain.model.network.auth

import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.network.common.BaseModel

object Recommend {
  data class RQ(
    val recommendCode : String
  )
  class RS : BaseModel {
    val payload : PayloadResult
    constructor(payload: PayloadResult) {
      this.payload = payload
    }
  }
}
