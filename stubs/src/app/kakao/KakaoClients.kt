// Stand-in for the Kakao SDK's client registry (not served here): hands out the user API client.
// No Kakao API server is served here, so every call of that client fails with an IOException
// through its callback, except the profile of the user a test signed in (KakaoTalkAccount).
package app.kakao

import com.kakao.sdk.user.UserApi
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

object KakaoClients {
    private val repository: UserRepository by lazy { UserRepository(UnservedUserApi()) }

    /** The user API client the login and profile calls go through. */
    @JvmStatic
    fun userRepository(): UserRepository = repository
}

/** Holds the Kakao user API. */
class UserRepository(val api: UserApi)

private class UnservedUserApi : UserApi {
    override fun me(secureResource: Boolean, propertyKeys: String?): Call<Any?> = UnservedCall("v2/user/me", com.kakao.sdk.auth.KakaoTalkAccount.user())
    override fun accessTokenInfo(): Call<Any?> = UnservedCall("v1/user/access_token_info")
    override fun logout(): Call<Any?> = UnservedCall("v1/user/logout")
    override fun unlink(): Call<Any?> = UnservedCall("v1/user/unlink")
}

/** A call to a Kakao endpoint that no server answers here: it fails with an IOException. */
private class UnservedCall(private val path: String, private val answer: Any? = null) : Call<Any?> {
    @Volatile private var executed = false
    @Volatile private var canceled = false

    private fun failure() = IOException("Kakao API is not available: $path")

    override fun execute(): Response<Any?> {
        executed = true
        answer?.let { return Response.success(it) }
        throw failure()
    }

    override fun enqueue(callback: Callback<Any?>) {
        executed = true
        answer?.let { return callback.onResponse(this, Response.success(it)) }
        callback.onFailure(this, failure())
    }

    override fun isExecuted(): Boolean = executed
    override fun cancel() { canceled = true }
    override fun isCanceled(): Boolean = canceled
    override fun clone(): Call<Any?> = UnservedCall(path, answer)
    override fun request(): Request = Request.Builder().url("https://kapi.kakao.com/$path").build()
    override fun timeout(): Timeout = Timeout.NONE
}
