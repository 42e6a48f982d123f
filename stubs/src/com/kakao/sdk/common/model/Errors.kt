// Stand-in for the Kakao SDK (not served here): the errors a Kakao call reports.
package com.kakao.sdk.common.model

import com.google.gson.annotations.SerializedName

sealed class KakaoSdkError(message: String?) : RuntimeException(message)

enum class ClientErrorCause { Cancelled, IllegalState, NotSupported, Unknown }

/** An error raised on the device: cancelled by the user, KakaoTalk missing, ... */
class ClientError(
    val reason: ClientErrorCause,
    val msg: String = reason.name,
) : KakaoSdkError(msg) {
    fun a(): ClientErrorCause = reason
}

enum class AuthErrorCause {
    @SerializedName("access_denied") AccessDenied,
    @SerializedName("invalid_grant") InvalidGrant,
    @SerializedName("unknown") Unknown,
}

data class AuthErrorResponse(
    val error: String,
    val errorDescription: String? = null,
)

/** An error answered by the authorization step. */
class AuthError(
    val statusCode: Int,
    val reason: AuthErrorCause,
    val response: AuthErrorResponse,
) : KakaoSdkError(response.errorDescription ?: response.error) {
    fun a(): AuthErrorCause = reason
}

enum class ApiErrorCause { Unknown }

/** The body of an API error: a numeric code and a message. */
data class ApiErrorResponse(
    val code: Int,
    val msg: String? = null,
) {
    fun a(): String? = msg
    fun b(): Int = code
}

/** An error answered by an API call. */
class ApiError(
    val statusCode: Int,
    val reason: ApiErrorCause,
    val response: ApiErrorResponse,
) : KakaoSdkError(response.msg) {
    fun a(): ApiErrorCause = reason
}
