/*
 * Checks whether the member may make a reservation. It returns Result.success(Unit) when the
 * member may, and otherwise a failed Result carrying AuthError2. The reservation status call runs
 * first. Only when that call reports failure or a false result does the member profile call run,
 * and its answer chooses the error code. Each response is read from the body on 200 and from a
 * Gson-parsed error body otherwise.
 */
package app.usecase

import analysis.error.AuthError2
import app.api.MembersRepository
import app.api.ReservationRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.domain.model.network.members.Profiles
import java.net.HttpURLConnection

class ReservableCheckUseCase(
    val repository: ReservationRepository,
    val memberRespository: MembersRepository,
) {

    suspend fun checkReservable(): Result<Unit> {
        return kotlin.runCatching {
            // 예약 가능 여부 확인
            val response = repository.api.isReservableStatus(true)
            val rs = if (response.code() == HttpURLConnection.HTTP_OK)
                runCatching { response.body() }.getOrNull()
            else
                runCatching { Gson().fromJson(response.errorBody()?.string(), ResultRS::class.java) }.getOrNull()

            if (rs == null) {
                throw AuthError2(null, null)
            } else {
                // Both the success flag and payload.result must be true; if either is false, the
                // code goes on to the profile lookup.
                if (rs.isSuccess && rs.payload.result) {
                    // 예약 가능 상태
                } else {
                    val profilesResponse = this.memberRespository.api.profiles()
                    val profiles = if (profilesResponse.code() == 200)
                        runCatching { profilesResponse.body() }.getOrNull()
                    else
                        runCatching { Gson().fromJson(profilesResponse.errorBody()?.string(), Profiles.RS::class.java) }.getOrNull()

                    val payload = profiles?.payload
                    if (payload != null) {
                        // A valid profile with no home country gets its own code. Any other loaded
                        // profile gets the invalid-profile code with the status message.
                        if (payload.member.isHomeCountryNotExists && payload.member.isProfileValid) {
                            // 홈국가 정보를 저장하지 않은 회원
                            throw AuthError2("MEMBER_HOMECOUNTRY_NOT_EXIST", "HomeCountryCode is not exists")
                        } else {
                            // 필수 프로필 정보가 유효하지 않은 회원
                            throw AuthError2("MEMBER_REQUIRED_PROFILE_INVALID", rs.message)
                        }
                    }
                    // Reached only when the profile payload is null or could not be parsed.
                    throw AuthError2(null, rs.message)
                }
            }
        }
    }

    /** Java-callable form of [checkReservable] (TicketSeatSelectorContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("checkReservable")
    suspend fun checkReservableBoxed(): Any? = checkReservable()
}
