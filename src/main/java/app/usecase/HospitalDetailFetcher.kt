/*
 * Loads one hospital's detail by id and returns its payload, or a failed Result carrying an
 * AuthError2 when the call throws, the body can't be read, isSuccess is false or the payload is
 * null.
 */
package app.usecase

import analysis.error.AuthError as AuthError2
import app.api.HospitalRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.hospital.HospitalDetail

class HospitalDetailFetcher(private val repository: HospitalRepository) {
    
    suspend fun execute(hospitalId: Long): Result<Any> =
        runCatching {
            with(repository) {
                val response = api.getHospitalDetail(hospitalId = hospitalId)
                val body = try { if (response.code() == 200) response.body() else response.errorBody()?.string()?.let { Gson().fromJson(it, HospitalDetail.RS::class.java) } } catch (e: Exception) { null }
                body?.takeIf { it.isSuccess }?.payload?.let { return Result.success(it) }
                // The body's message, not a code field, is passed as the error's code; it is null
                // when no body was parsed.
                throw AuthError2(code = body?.message)
            }
        }

    /** Java-callable form of [execute] (LoginRetryContinuation): the Result comes back boxed. No evidence beyond that continuation. */
    suspend fun loginRetry(hospitalId: Long): Any? = execute(hospitalId)
}
