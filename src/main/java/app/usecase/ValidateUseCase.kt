package app.usecase

import analysis.error.AuthError
import app.api.ValidateRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.validate.Validate
import retrofit2.Response

class ValidateUseCase(
    val repository: ValidateRepository
){
    /**
     * Any thrown error, including network failures, is returned as Result.failure.
     */
    suspend fun validate(rq: Validate.RQ): Result<Unit> = runCatching {
        val response = repository.api.validation(rq)

        // An unreadable or unparseable body fails with an AuthError carrying no code.
        val body = response.parseOrNull<Validate.RS>() ?: throw AuthError()
        if (body.code != "SUCCESS") {
            throw AuthError(body.code, body.message)
        }
        // A SUCCESS code still fails unless payload.result is true.
        if (body.payload.result.not()) {
            throw AuthError(body.code, body.message)
        }
    }

    /** Java-callable form of [validate] (ApplyContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("validate")
    suspend fun validateBoxed(rq: Validate.RQ): Any? = validate(rq)
}

/**
 * Body of a 200 response, otherwise the error body parsed with Gson; null when reading fails.
 */
private inline fun <reified T : Any> Response<*>.parseOrNull(): T? {
    val result = try {
        if (code() == 200) {
            body()
        } else {
            errorBody()?.string()?.let { Gson().fromJson(it, T::class.java) }
        }
    } catch (e: Exception) {
        null
    }
    return result as T?
}
