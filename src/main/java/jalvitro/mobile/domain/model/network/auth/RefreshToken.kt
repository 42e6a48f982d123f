/*
 * A request that sends a refresh token, and a response whose payload holds a non-null token and
 * dormant flag, unlike the password-change response.
 */
package jalvitro.mobile.domain.model.network.auth

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.TokenTemplate

object RefreshToken {
  data class RQ(
    val refreshToken: String
  )
  data class RS(
    val payload: Payload
  ) : BaseModel() {
    data class Payload(
      val token : TokenTemplate,
      val dormant : Boolean
    )

  }
}
