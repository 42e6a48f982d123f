/*
 * Checks whether the member may write and, when refused, reads the profile to pick a more specific
 * error. The writeable-status call runs first, and only a success response whose payload.result is
 * true returns success. Otherwise the profiles call runs, and its member flags choose the
 * AuthError code. Both responses are read from a 200 body or from a Gson-parsed error body, and
 * runCatching turns every throw into Result.failure.
 */
package app.usecase

import analysis.error.AuthError
import app.api.MembersRepository
import app.api.ReviewRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.domain.model.network.members.Profiles

/**
 * 작성 가능 상태를 확인하고, 불가하면 프로필 상태에 따른 오류를 반환
 */
class ValidateProfileUseCase(private val repository: ReviewRepository, private val memberRespository: MembersRepository){
    /** Same as [validateProfile]. */
    suspend operator fun invoke(): Result<Unit> = validateProfile()

    suspend fun validateProfile(): Result<Unit> = runCatching {
        val response = repository.api.isWriteableStatus(true)
        val rs = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, ResultRS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        // An unreadable status response fails immediately and skips the profile lookup.
        val result = rs ?: throw AuthError()
        if(result.isSuccess && result.payload.result == true) return Result.success(Unit)
        //계정유효성이 아닌 경우.
        val profileResponse = memberRespository.api.profiles()
        val profile = try {
            if (profileResponse.code() == 200) {
                profileResponse.body()
            } else {
                profileResponse.errorBody()?.string()?.let { Gson().fromJson(it, Profiles.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        profile?.payload?.let { payload ->
            if(payload.member.isHomeCountryNotExists && payload.member.isProfileValid) {
                throw AuthError(code = "MEMBER_HOMECOUNTRY_NOT_EXIST", message = "HomeCountryCode is not exists")
            }
            throw AuthError(code = "MEMBER_REQUIRED_PROFILE_INVALID", message = result.message)
        }
        // Reached when the profile can't be read or has no payload.
        throw AuthError(result.message)
    }

    /** Java-callable form of [validateProfile] (ProductCatalogContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("validateProfile")
    suspend fun validateProfileBoxed(): Any? = validateProfile()
}
