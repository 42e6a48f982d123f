package app.flow

import androidx.datastore.preferences.core.Preferences
import app.storage.PreferenceStorage
import com.google.gson.Gson
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the DataStore's preferences to one stored value: variant 1 gives the service summary (null
 * until one is saved), any other variant the invite code ("" until one is saved).
 */
class PreferenceFlow(val upstream: Flow<Preferences>, val variant: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { prefs ->
            when (variant) {
                1 -> collector.emit(prefs[PreferenceStorage.SERVICE_SUMMARY]?.let { Gson().fromJson(it, MemberServiceSummaryTemplate::class.java) })
                else -> collector.emit(prefs[PreferenceStorage.INVITE_CODE] ?: "")
            }
        }
    }
}
