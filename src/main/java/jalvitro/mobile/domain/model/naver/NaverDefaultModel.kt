/*
 * Serializable wrapper that pairs a result code and message with the user profile in response.
 */
package jalvitro.mobile.domain.model.naver

import java.io.Serializable

data class NaverDefaultModel(
    var resultcode: String,
    var message: String,
    var response: NaverMyInfo
) : Serializable
