/*
 * Fetches the interesting data from the repository and turns every outcome into a Result, so no
 * throw reaches the caller. A model counts as success only when its isSuccess flag is true, and
 * the boxed wrapper hands back that same Result.
 */
package app.usecase

import analysis.error.AuthError2
import app.api.MyRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.my.Interesting

class MyInterestingUseCase(
    private val repository: MyRepository
) {
    suspend fun fetchMyInteresting(
    ): Result<BaseModel> = try {
        val response = repository.api.getMyInteresting()
        // Non-200 bodies are parsed as Interesting.MyRS, so a 500 whose isSuccess is true still
        // succeeds; a parse throw gives null.
        val model = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let {
                    Gson().fromJson(it, Interesting.MyRS::class.java)
                }
            }
        } catch (_: Exception) {
            null
        }

        if (model?.isSuccess == true) {
            Result.success(model)
        } else {
            throw AuthError2(model?.message, null)
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /** Java-callable form of [fetchMyInteresting] (SessionRefreshContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchMyInteresting")
    suspend fun fetchMyInterestingBoxed(): Any? = fetchMyInteresting()
}
