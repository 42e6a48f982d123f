/*
 * Fetches the treatments for one event through the home repository. It converts them to event
 * content models using the application's current state. Non-200 responses are parsed from the
 * error body, and any parsing exception collapses to null.
 */
package app.usecase

import analysis.error.AuthError as AuthError2
import app.remoteconfig.ApplicationStateManager
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.repository.HomeRepository

class FetchRecommendedEventsUseCase(
    val repository: HomeRepository,
    val applicationStateManager: ApplicationStateManager,
) {
    suspend fun fetchConsultationTreatments(eventId: Long): Result<List<EventContentModel>> =
        runCatching {
            val response = repository.getConsultationTreatments(eventId)
            val rs = try {
                when {
                    response.code() == 200 -> response.body()
                    else -> response.errorBody()?.string()
                        ?.let { Gson().fromJson(it, Home.RecommendsEvent::class.java) }
                }
            } catch (e: Exception) {
                null
            }
            // Unlike the consultation and reservation fetchers, this AuthError carries no server
            // message or code. A failed Result therefore has no detail about the cause.
            val payload = rs?.takeIf { it.isSuccess }?.payload ?: throw AuthError2()
            // The state is read when the response is converted, so the mapping uses whatever state
            // is current at that moment.
            DataModelMapper.convertEventItem(payload, applicationStateManager.currentState)
        }

    /** Java-callable form of [fetchConsultationTreatments] (PrefetchContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchConsultationTreatments")
    suspend fun fetchConsultationTreatmentsBoxed(eventId: Long): Any? = fetchConsultationTreatments(eventId)
}
