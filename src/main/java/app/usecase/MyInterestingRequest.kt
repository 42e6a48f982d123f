package app.usecase

import analysis.error.AuthError2
import app.api.MyRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.domain.model.network.my.Interesting
import retrofit2.Response

class MyInterestingRequest(private val repository: MyRepository) {
    suspend fun fetchMyInteresting(rq: Interesting.RQ): Result<BaseModel?> {
        return Result.runCatching {
            // A failed call is caught by runCatching and returned as a failure.
            val response: Response<ResultRS> = repository.api.requestMyInteresting(rq)

            // An error body that cannot be read or parsed becomes null.
            val rs: ResultRS? = try {
                when (response.code()) {
                    200 -> response.body()
                    else -> response.errorBody()?.string()?.let { Gson().fromJson(it, ResultRS::class.java) }
                }
            } catch (e: Exception) {
                null
            }

            // Returns the whole response, not a payload; the failure passes the parsed message, or
            // null.
            rs?.takeIf { it.isSuccess } ?: throw AuthError2(rs?.message, null)
        }
    }

    /** Java-callable form of [fetchMyInteresting] (NullArgSuspendThreeContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchMyInteresting")
    suspend fun fetchMyInterestingBoxed(rq: Interesting.RQ): Any? = fetchMyInteresting(rq)
}
