/*
 * Fetches profiles from the members API and wraps the reply in a Result: the parsed model on
 * success, or an AuthError failure otherwise.
 */
package app.usecase

import app.api.MembersRepository as MemberRepository
import analysis.error.AuthError
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.members.Profiles

class GetProfilesUseCase(private val repository: MemberRepository) {
    suspend fun getProfiles(): Result<BaseModel?> {
        return runCatching {
            val response = repository.api.profiles()

            val data  = try {
                // Non-200 replies are read from the error body as Profiles.RS; an exception while
                // reading or parsing leaves data null.
                if (response.code() == 200) response.body() else response.errorBody()?.string()?.let { Gson().fromJson(it, Profiles.RS::class.java) }
            } catch (e: Exception) {
                null
            }
            val successData = data?.takeIf { it.isSuccess }
            // A parsed model whose isSuccess is true becomes the Result value; otherwise AuthError
            // takes its code and message, both null if nothing parsed.
            successData?.let { return@runCatching it }?: run {
                throw AuthError(data?.code, data?.message)
            }
         }
    }

    /** Java-callable form of [getProfiles] (ThisOnlySuspendFiveContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("getProfiles")
    suspend fun getProfilesBoxed(): Any? = getProfiles()
}
