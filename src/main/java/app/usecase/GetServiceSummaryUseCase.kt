package app.usecase

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.PreferenceFlow
import app.storage.PreferenceStorage
import com.google.gson.Gson
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate
import jalvitro.mobile.domain.model.ui.point.PointModel
import kotlinx.coroutines.flow.Flow

/**
 * Reads the member's service summary that FetchMemberSummaryUseCase keeps in the preferences
 * DataStore, and keeps the point model built from the metas there as JSON.
 */
class GetServiceSummaryUseCase(private val preferenceStorage: PreferenceStorage) {

    /** Emits the stored summary on every change; null until one is saved. */
    @Suppress("UNCHECKED_CAST")
    fun getServiceSummary(): Flow<MemberServiceSummaryTemplate?> =
        PreferenceFlow(preferenceStorage.dataStore.data, 1) as Flow<MemberServiceSummaryTemplate?>

    fun execute(): Flow<MemberServiceSummaryTemplate?> = getServiceSummary()

    operator fun invoke(): Flow<MemberServiceSummaryTemplate?> = getServiceSummary()

    fun serviceSummary(): Flow<MemberServiceSummaryTemplate?> = getServiceSummary()

    val preferenceFlow: Flow<MemberServiceSummaryTemplate?>
        get() = getServiceSummary()

    /** Replaces the stored point model; GetPointModelUseCase emits it from then on. */
    suspend fun setPointModel(pointModel: PointModel) {
        preferenceStorage.dataStore.edit { it[POINT_JSON] = Gson().toJson(pointModel) }
    }

    companion object {
        val POINT_JSON = stringPreferencesKey("point_json")
    }
}
