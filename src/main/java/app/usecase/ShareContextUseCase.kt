/*
 * Requests a context share URL and returns only the sharePayload, wrapped in a Result. The body
 * comes from a 200 response or from the error body parsed as Share.RS, and every throw ends as
 * Result.failure.
 */
package app.usecase

import analysis.error.AuthError2
import app.api.ShareRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.share.Share

class ShareContextUseCase(
    private val repository: ShareRepository
) {
    suspend fun fetchSharePayload(
        body: Share.ShareContextsBody
    ): Result<Any?> = try {
        val response = repository.service.requestContextShareUrl(body)
        val rs = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let {
                    Gson().fromJson(it, Share.RS::class.java)
                }
            }
        } catch (_: Exception) {
            null
        }
        // Success needs both isSuccess true and a non-null sharePayload; otherwise the AuthError2
        // carries neither code nor message.
        val payload = rs?.takeIf { it.isSuccess }?.sharePayload
        if (payload != null) {
            Result.success(payload)
        } else {
            throw AuthError2(null, null)
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /** Java-callable form of [fetchSharePayload] (AddressValidateContinuation): the Result comes back boxed. No evidence beyond that continuation. */
    suspend fun addressValidate(body: Share.ShareContextsBody): Any? = fetchSharePayload(body)
}
