/*
 * Loads the consultation list and maps it to UI models, along with a token for the next page. A
 * 200 response uses the body. Otherwise the error body is parsed into the same response type, so a
 * server error message can reach the thrown AuthError.
 */
package app.usecase

import app.api.EventRepository
import analysis.error.AuthError as AuthError2
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.event.Consultation
import jalvitro.mobile.domain.model.ui.my.ConsultationUiModel

class FetchConsultationsUseCase(
    val repository: EventRepository,
) {
    suspend fun fetchConsultations(): Result<UiModelList<ConsultationUiModel>> =
        runCatching {
            val response = repository.api.getConsultations()
            val rs = try {
                when {
                    response.code() == 200 -> response.body()
                    else -> response.errorBody()?.string()
                        ?.let { Gson().fromJson(it, Consultation.RS::class.java) }
                }
            } catch (e: Exception) {
                null
            }
            // A null or unsuccessful response throws AuthError with the server message when there
            // is one. runCatching turns this into a failed Result.
            val success = rs?.takeIf { it.isSuccess } ?: throw AuthError2(rs?.message)
            UiModelList(
                items = DataModelMapper.convert(success.payload),
                nextToken = success.payload.pageable?.next,
            )
        }

    /** Java-callable form of [fetchConsultations] (StopContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchConsultations")
    suspend fun fetchConsultationsBoxed(): Any? = fetchConsultations()
}
