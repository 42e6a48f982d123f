/*
 * Request and response shapes for a password change: the current and new passwords go out, and a
 * result flag returns with an optional token and dormant flag.
 */
package jalvitro.mobile.domain.model.network.auth

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.TokenTemplate

object Password {
  data class RQ(
    val newPassword : String,
    val currentPassword : String
  )
  data class RS(
    val payload : Payload
  ) : BaseModel() {
    class Payload(
      val result : Boolean,
      val token : TokenTemplate?,
      val dormant : Boolean?
    )
  }
}
