/*
 * Fetches resign-reason payloads from one of two endpoints picked by a Constants.Codes value.
 * Status 200 reads the body, and any other status parses the error body with Gson into the same
 * RSs type. Network exceptions and rejected responses both end as a failed Result through
 * runCatching.
 */
package app.usecase

import analysis.error.AuthError as AuthError2
import app.api.CodesRepository as CodesRepositoryContract
import com.google.gson.Gson
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.codes.Codes
import retrofit2.Response

class CodesRequest(private val repository: CodesRepositoryContract) {
    suspend fun fetchCodes(codes: Constants.Codes): Result<List<Codes.ResignReasonPayload>?> {
        return Result.runCatching {
            val response: Response<Codes.RSs> = when (codes) {
                Constants.Codes.API_CODE -> repository.api.apiResponse()
                Constants.Codes.RESIGN_CODE -> repository.api.authResignReason()
            }

            // Malformed error JSON becomes null here, so the AuthError2 thrown below carries a
            // null code and a null message.
            val rs: Codes.RSs? = try {
                when (response.code()) {
                    200 -> response.body()
                    else -> response.errorBody()?.string()?.let { Gson().fromJson(it, Codes.RSs::class.java) }
                }
            }
            catch (e: Exception) { null }

            // A 200 whose body reports success but has no payload still throws.
            if (rs?.isSuccess == true && rs.payload != null) { rs.payload }
            else { throw AuthError2(code = rs?.code, message = rs?.message) }
        }
    }

    /** Java-callable form of [fetchCodes] (NullArgSuspendPlainContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchCodes")
    suspend fun fetchCodesBoxed(codes: Constants.Codes): Any? = fetchCodes(codes)
}
