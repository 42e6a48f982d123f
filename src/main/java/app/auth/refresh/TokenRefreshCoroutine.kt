/*
 * Exchanges the stored refresh token for new tokens and replays the intercepted request. The
 * refresh POST goes down the same chain. On HTTP 200 with a parsable body, the tokens are saved
 * first. Then either a synthetic dormant-account response or the original request with the new
 * bearer token is returned. Otherwise the refresh response itself goes back to the caller.
 */
package app.auth.refresh

import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.auth.SignIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.closeQuietly
import okhttp3.internal.http.RealInterceptorChain

// 리프레시 토큰으로 토큰을 갱신하고, 성공하면 원래 요청을 새 토큰으로 다시 보냅니다.
internal suspend fun NetworkInterceptor.refreshAndRetry(chain: RealInterceptorChain): Response {
    val refreshRequest = NetworkInterceptor.withSessionHeaders(
        Request.Builder()
            // The base URL is used without its trailing slash, as ServiceProvider builds the services.
            .url("${networkHostFlavor.baseApiUrl.trimEnd('/')}/auth/token")
            .method(
                "POST",
                Gson().toJson(mapOf("refreshToken" to session.getString("refresh_token")))
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
            )
            .build(),
        session
    ).build()
    val response = chain.proceed(refreshRequest)
    val body = response.body
    // The body is read once into a string and rebuilt below, so it can be parsed here and still
    // returned to the caller after the original response is closed.
    val content = body?.string() ?: ""
    val contentType = body?.contentType()
    response.closeQuietly()
    val refreshResponse = response.newBuilder()
        .body(content.toResponseBody(contentType))
        .build()
    // Malformed JSON yields null instead of throwing, which sends the flow to the failure branch.
    val rs: SignIn.RS? = runCatching { Gson().fromJson(content, SignIn.RS::class.java) }.getOrNull()
    if (refreshResponse.code == 200 && rs != null) {
        session.saveTokens(
            rs.payload.token.accessToken,
            rs.payload.token.refreshToken
        )
        val original = chain.request()
        if (rs.payload.dormant) {
            // 휴면 계정은 666 코드의 응답으로 알립니다.
            val message = resourceProvider.getString(R.string.dormant_exception)
            return Response.Builder()
                .protocol(Protocol.HTTP_1_1)
                .request(original)
                .message(message)
                .code(666)
                .body("".toResponseBody(null))
                .build()
        }
        val retryBuilder = NetworkInterceptor.withSessionHeaders(original, session)
        retryBuilder.header("Authorization", "Bearer ${rs.payload.token.accessToken}")
        return chain.proceed(retryBuilder.build())
    }
    // Only a parsable body reaches the handler; a non-200 response with unreadable JSON is
    // returned without any report.
    rs?.let { tokenRefreshExceptionHandler.handleRefreshProcessException(it) }
    return refreshResponse
}
