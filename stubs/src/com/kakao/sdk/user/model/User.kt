// Stand-in for the Kakao SDK (not served here): the signed-in Kakao user and its account data.
// The roles of Account's values are taken from how the app fills its sign-up request
// (SignUp.RQ: name e(), birth date b() + a(), e-mail c(), sex d()).
package com.kakao.sdk.user.model

data class User(
    val id: Long? = null,
    val kakaoAccount: Account? = null,
) {
    fun a(): Account? = kakaoAccount
}

enum class Gender { MALE, FEMALE }

data class Account(
    val name: String? = null,
    /** The birth year ("1990"). */
    val birthyear: String? = null,
    /** The birth day ("0101"). */
    val birthday: String? = null,
    val gender: Gender? = null,
    val email: String? = null,
    /** As "<country code> <number>", e.g. "+82 10-1234-5678". */
    val phoneNumber: String? = null,
) {
    fun a(): String? = birthday
    fun b(): String? = birthyear
    fun c(): String? = email
    fun d(): Gender? = gender
    fun e(): String? = name
    fun f(): String? = phoneNumber
}

/** What the token-info call answers: the user id and the seconds left on the token. */
data class AccessTokenInfo(
    val id: Long? = null,
    val expiresIn: Long = 0,
)
