/*
 * Serializable profile record of eight non-null string fields that extends BaseModel and serves as
 * NaverDefaultModel's response payload.
 */
package jalvitro.mobile.domain.model.naver

import jalvitro.mobile.domain.model.BaseModel

import java.io.Serializable

data class NaverMyInfo(
    var email: String,
    var nickname: String,
    var profile_image: String,
    var age: String,
    var gender: String,
    var name: String,
    var birthday: String,
    var id: String
) : BaseModel(), Serializable
