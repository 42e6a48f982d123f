/*
 * Patches the member profile's home country code and wraps the outcome in a Result<BaseModel>. The
 * reply comes from the body on status 200 and from the Gson-parsed error body otherwise, so server
 * errors still yield a Profiles.RS with code and message.
 */
package app.usecase

import analysis.error.AuthError
import app.api.MembersRepository as MemberRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.members.HomeCountryCode
import jalvitro.mobile.domain.model.network.members.Profiles

class HomeCountryCodePatchCall(val repository: MemberRepository) {
    suspend fun patchHomeCountryCode(rq: HomeCountryCode.RQ): Result<BaseModel> {
        return runCatching {
            val response = repository.api.patchProfileHomeCountryCode(rq)
            val rs: Profiles.RS? = try {
                if (response.code() == 200) response.body()
                else {
                    response.errorBody()?.string()?.let { Gson().fromJson(it, Profiles.RS::class.java) }
                }
            } catch (e: Exception) {
                null
            }
            // A missing or unsuccessful reply throws AuthError with the server code and message,
            // both null when nothing parsed; runCatching returns it as a failure.
            rs?.takeIf { it.isSuccess } ?: throw AuthError(rs?.code, rs?.message)
        }
    }

    /** Java-callable form of [patchHomeCountryCode] (NullArgSuspendSixContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("patchHomeCountryCode")
    suspend fun patchHomeCountryCodeBoxed(rq: HomeCountryCode.RQ): Any? = patchHomeCountryCode(rq)
}
