package app.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate

/**
 * The app's preferences DataStore (the file UserSession also opens as dataStorePrefs), with the
 * values the use cases write into it: the pending invite code and the member's service summary.
 */
class PreferenceStorage(val dataStore: DataStore<Preferences>) {

    /** Keeps the invite code from a deeplink until sign-up reads it. */
    suspend fun saveInviteCode(code: String) {
        dataStore.edit { it[INVITE_CODE] = code }
    }

    /** Keeps the latest service summary as JSON; PreferenceFlow reads it back. */
    suspend fun saveServiceSummary(serviceSummary: MemberServiceSummaryTemplate) {
        dataStore.edit { it[SERVICE_SUMMARY] = Gson().toJson(serviceSummary) }
    }

    companion object {
        val INVITE_CODE = stringPreferencesKey("invite_code")
        val SERVICE_SUMMARY = stringPreferencesKey("service_summary")
    }
}
