// Stand-ins for the Kakao SDK's Retrofit callbacks (not served here): they hand the outcome of a
// user API call to the app's callback.
package app.userauth

import app.kakao.UserRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Logout result: the callback gets null on success, the error otherwise. */
class LogoutResponseCallback(
    private val repository: UserRepository,
    private val callback: (Throwable?) -> Any?,
    private val kind: Int,
) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        callback(if (response.isSuccessful) null else IllegalStateException("logout failed: HTTP ${response.code()}"))
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        callback(t)
    }
}

/** Profile result: the callback gets (user, null) on success, (null, error) otherwise. */
class ProfileResponseCallback(
    private val callback: (Any?, Any?) -> Any?,
) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) callback(response.body(), null)
        else callback(null, IllegalStateException("profile request failed: HTTP ${response.code()}"))
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        callback(null, t)
    }
}
