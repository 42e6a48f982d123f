/*
 * Sends an auth code to register a member and reports whether a member id was assigned and whether
 * any coupons were returned. Error responses are parsed as well, so that their code can be mapped
 * to an exception through exceptionForCode. runCatching turns everything thrown here, including
 * that mapped exception, into a failed Result.
 */
package app.ixvinix

import com.google.gson.Gson
import app.api.IxviNixRepository as SkinLogRepositoryImpl
import jalvitro.mobile.domain.model.ixvinix.IxviNixAuthError.Companion.find as exceptionForCode
import jalvitro.mobile.domain.model.network.fray.FrayMember
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNixRegisterResult
import app.api.IxviNixRepository as SkinLogRepository

/**
 * 스킨로그 회원가입 유스케이스
 * 가입 성공 여부와 쿠폰 보유 여부를 함께 반환
 */
class IxviNixRegister(private val ixviNixRepository: SkinLogRepository) {
    suspend fun register(authCode: String): Result<IxviNixRegisterResult> =
        runCatching {
            // The cast reaches the concrete repository's api, and it throws inside runCatching if
            // another implementation is passed in.
            val response = (ixviNixRepository as SkinLogRepositoryImpl).api
                .registerAuthCode(FrayMember.RQ(verificationCode = authCode))
            // 오류 응답도 본문을 파싱해서 코드를 확인, 파싱 실패 시 null
            val rs: FrayMember.RS? = try {
                // Only status 200 reads the body, and any other status parses the error body; if
                // parsing fails, rs becomes null.
                if (response.code() == 200) {
                    response.body()
                } else {
                    response.errorBody()?.let { Gson().fromJson(it.string(), FrayMember.RS::class.java) }
                }
            } catch (e: Exception) {
                null
            }
            // Success needs a parsed response that is not flagged as failed, and registration
            // counts only when the member id is positive; any other case throws the exception
            // mapped from the response code.
            if (rs != null && !rs.isFailed) {
                // 성공
                IxviNixRegisterResult(
                    rs.payload.frayMember.id > 0L,
                    !rs.payload.coupons.isNullOrEmpty(),
                )
            } else {
                // 실패
                throw exceptionForCode(rs?.code ?: "")
            }
        }
}
