package app.sns

import api.client.ApiCallback
import app.kakao.UserRepository

/**
 * Result callback of a Kakao user API call made through [client]; [kind] 1 is the unlink of the
 * account: [callback] gets the error, or null once the account is unlinked.
 */
class UnlinkCallback(
    private val client: UserRepository,
    private val callback: (Throwable?) -> Unit,
    private val kind: Int,
) : ApiCallback(true) {

    override fun onResult(error: Throwable?, result: Any?) {
        // Only kind 1 (DeleteSnsAccountCoroutine's unlink) is constructed.
        callback(error)
    }
}
