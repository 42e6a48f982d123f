package usecase

import app.storage.PreferenceStorage
import app.usecase.GetServiceSummaryUseCase
import com.google.gson.Gson
import jalvitro.mobile.domain.model.ui.point.PointModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Emits the point model that GetServiceSummaryUseCase.setPointModel keeps in the preferences
 * DataStore; null until one is saved.
 */
class GetPointModelUseCase(private val preferenceStorage: PreferenceStorage) {

    operator fun invoke(): Flow<PointModel?> = preferenceStorage.dataStore.data.map { prefs ->
        prefs[GetServiceSummaryUseCase.POINT_JSON]?.let { Gson().fromJson(it, PointModel::class.java) }
    }

    fun execute(): Flow<PointModel?> = invoke()

    fun pointModels(): Flow<PointModel?> = invoke()

    fun pointModelFlow(): Flow<PointModel?> = invoke()
}
