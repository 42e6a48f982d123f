/*
 * A link reaches storage only when its host passes DeeplinkEnums.isMatchInviteHost, its parsed
 * type is exactly "INVITE" and a code parameter is present; any other link returns without effect.
 */
package app.usecase

import app.storage.PreferenceStorage
import android.net.Uri
import android.text.TextUtils
import app.webparams.UrlParamsParser
import jalvitro.mobile.domain.model.enums.DeeplinkEnums
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger

/**
 * 초대코드 딥링크에서 초대코드를 꺼내 저장하는 UseCase.
 */
class InviteDeeplinkUseCase(private val preferenceStorage: PreferenceStorage) {
    suspend fun handleInviteLink(link: String) {
        try {
            val uri = Uri.parse(link)
            // A link without a host, such as a bare path, stops here before any parameter parsing.
            val host = uri.host ?: return
            val isInviteHost = DeeplinkEnums.isMatchInviteHost(host)

            val type = UrlParamsParser.parseDeeplinkParams(link).getType()
            if (!isInviteHost || type != "INVITE") {
                return
            }

            val code = UrlParamsParser.parseDeeplinkParams(link).code ?: return
            preferenceStorage.saveInviteCode(code)

        } catch (e: Exception) {
            if (!TextUtils.isEmpty(e.message)) {
                try {
                    // Only non-empty messages are logged; an IllegalStateException from
                    // Crashlytics, as when Firebase is not initialised, is dropped so the method
                    // still returns normally.
                    CrashlyticsLogger.getInstance().log("CrashlyticsUtil : " + e.message)
                } catch (ex: IllegalStateException) {
                }
            }
            return
        }
    }
}
