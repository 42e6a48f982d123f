/*
 * Sends email and SMS verification requests through VerifyService and puts a Firebase App Check
 * token ahead of each request body. Each of the four calls first fetches a token, then hands it to
 * logIfBlank with a CodedArgumentException built from the device code and that call's number, and
 * then gives the token, which may be null, to the service. A token is fetched only while remote
 * config enables App Check, and a failed fetch becomes null instead of an error.
 */
package app.api

import analysis.error.CodedArgumentException
import android.content.Context
import app.common.AppCheckTokenFetcher
import app.remoteconfig.RemoteConfigsManager
import app.remoteconfig.UserSession
import com.google.firebase.crashlytics.FirebaseCrashlytics
import base.BaseRepository
import device.DeviceInfo
import jalvitro.mobile.data.network.api.VerifyService
import jalvitro.mobile.domain.model.network.verify.Email
import jalvitro.mobile.domain.model.network.verify.EmailCheck
import jalvitro.mobile.domain.model.network.verify.Sms
import jalvitro.mobile.domain.model.network.verify.SmsCheck

class VerificationRepository(
    applicationContext: Context,
    val api: VerifyService,
    private val preferenceManager: UserSession,
    private val remoteConfigsManager: RemoteConfigsManager,
    private val firebaseAppCheckManager: AppCheckTokenFetcher
) : BaseRepository(preferenceManager) {
    // Reports the given exception when no App Check token is available.
    fun logIfBlank(exception: IllegalArgumentException, appCheckToken: String?) {
        // isNullOrEmpty treats a null token, which comes from disabled App Check or a failed
        // fetch, the same as an empty string.
        if (appCheckToken.isNullOrEmpty()) {
            try {
                // The catch stops a Crashlytics failure from ending the verification request that
                // follows.
                FirebaseCrashlytics.getInstance().recordException(exception)
            } catch (e: IllegalStateException) {
                // Reporting failures are ignored.
            }
        }
    }

    /**
     * The exception is built on every call, even when a token exists; also passes the token on
     * unchanged to let. The codes are 1 here, 0 for checkEmailCode, 3 for sendSmsCode and 2 for
     * checkSmsCode.
     */
    suspend fun sendEmailCode(email: Email.RQ) = (fetchAppCheckToken()
        .also { logIfBlank(CodedArgumentException(DeviceInfo.deviceCode(preferenceManager.context), 1), it) })
        .let { api.email(it, email) }

    suspend fun checkEmailCode(emailCheck: EmailCheck.RQ) = (fetchAppCheckToken()
        .also { logIfBlank(CodedArgumentException(DeviceInfo.deviceCode(preferenceManager.context), 0), it) })
        .let { api.emailCheck(it, emailCheck) }

    suspend fun sendSmsCode(sms: Sms.RQ) = (fetchAppCheckToken()
        .also { logIfBlank(CodedArgumentException(DeviceInfo.deviceCode(preferenceManager.context), 3), it) })
        .let { api.sms(it, sms) }

    suspend fun checkSmsCode(smsCheck: SmsCheck.RQ) = (fetchAppCheckToken()
        .also { logIfBlank(CodedArgumentException(DeviceInfo.deviceCode(preferenceManager.context), 2), it) })
        .let { api.smsCheck(it, smsCheck) }

    // Returns null when App Check is disabled or the token cannot be fetched.
    suspend fun fetchAppCheckToken(): String? {
        return try {
            // Remote config is read on each call, so a changed flag takes effect on the next
            // request.
            if (remoteConfigsManager.isAppcheckTokenEnabled()) {
                firebaseAppCheckManager.fetchAppCheckToken()
            } else {
                null
            }
        } catch (ex: Exception) {
            // The request still goes out, but without a token.
            ex.printStackTrace()
            null
        }
    }
}
