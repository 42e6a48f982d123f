/*
 * Sends an SMS verification code and returns the response payload as a Result, adding a reCAPTCHA
 * token for every country that isKoreaCountry rejects. For those countries RecaptchaTokenUseCase
 * must supply a non-empty token before any request goes out. Failures surface as
 * CaptchaTokenFailureException, CaptchaTokenInvalidException or AuthError.
 */
package app.usecase

import app.api.VerificationRepository
import analysis.error.AuthError
import analysis.error.CaptchaTokenFailureException
import analysis.error.CaptchaTokenInvalidException
import com.google.gson.Gson
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.RecaptchaActionType
import jalvitro.mobile.domain.model.network.verify.Sms
import jalvitro.mobile.domain.model.ui.members.PhoneCountry

class SendSmsUseCase(private val repository: VerificationRepository, private val captchaApiUseCase: RecaptchaTokenUseCase) {
    suspend fun sendSms(verifyType: Constants.VerifyType, country: PhoneCountry, type: RecaptchaActionType, phone: String, code: String): Result<Sms.RS.Payload> {
        return runCatching {
            // Hyphens are stripped, so a stored "12-34" is sent as "1234"; the phone argument is
            // passed separately and left as given.
            val phoneNum = country.phoneNum.replace("-", "")
            val token = when {
                country.isKoreaCountry() -> null
                else -> captchaApiUseCase.getToken(type.action).getOrNull()
            }
            when {
                !country.isKoreaCountry() && token.isNullOrEmpty() -> {
                    // This return leaves sendSms itself rather than the runCatching block, so the
                    // failure is returned directly and no request is sent.
                    return Result.failure(CaptchaTokenFailureException())
                }
            }
            val response = repository.sendSmsCode(Sms.RQ(verifyType.name, Sms.RQ.ToPayload(country.countryCode, country.countryCallingCode, phoneNum, token, code, phone)))
            val rs = try {
                // A 200 uses the body; other statuses parse the error body as Sms.RS, and any
                // exception there gives null.
                if (response.code() == 200) response.body() else response.errorBody()?.string()?.let { Gson().fromJson(it, Sms.RS::class.java) }
            } catch (e: Exception) {
                null
            }
            rs?.takeIf { it.isSuccess }?.payload?.let { payload ->
                return@runCatching payload
            } ?: run {
                // A successful reply without a payload also lands here. When nothing parsed,
                // AuthError falls back to the HTTP status and message, so a 500 with an unreadable
                // body gives code "500".
                when (rs?.code) {
                    "VERIFICATION_SMS_RE_CAPTCHA_INVALID" -> throw CaptchaTokenInvalidException(rs?.code, rs?.message)
                    else -> throw AuthError(rs?.code ?: response.code().toString(), rs?.message ?: response.message())
                }
            }
        }}

    /** Java-callable form of [sendSms] (PhoneVerifyContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("sendSms")
    suspend fun sendSmsBoxed(verifyType: Constants.VerifyType, country: PhoneCountry, type: RecaptchaActionType, phone: String, code: String): Any? = sendSms(verifyType, country, type, phone, code)
}
