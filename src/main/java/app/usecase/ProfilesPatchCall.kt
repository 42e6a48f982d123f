/*
 * Patches the member profile and wraps the outcome in a Result<BaseModel>. On status 200 the body
 * is used; otherwise the error body is parsed with Gson so server failures still carry a code and
 * message.
 */
package app.usecase

import analysis.error.AuthError
import app.api.MembersRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.members.Profiles

class ProfilesPatchCall(val repository: MembersRepository) {
    suspend fun patchProfiles(rq: Profiles.RQ): Result<BaseModel> {
        return runCatching {
            val response = repository.api.requestPatchProfiles(rq)

            val rs: Profiles.RS? = try {
                if (response.code() == 200) response.body()
                else {
                    response.errorBody()?.string()?.let { Gson().fromJson(it, Profiles.RS::class.java) }
                }
            } catch (e: Exception) {
                // A parse exception leaves rs null rather than escaping the call.
                null
            }

            // A null or unsuccessful reply throws AuthError with code and message, both null if
            // nothing parsed.
            rs?.takeIf { it.isSuccess } ?: throw AuthError(rs?.code, rs?.message)
        }
    }

    /** Java-callable form of [patchProfiles] (NullArgSuspendFiveContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("patchProfiles")
    suspend fun patchProfilesBoxed(rq: Profiles.RQ): Any? = patchProfiles(rq)
}
