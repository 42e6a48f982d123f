package app.usecase

import com.google.gson.Gson
import analysis.error.AuthError
import app.api.EventRepository
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.event.Consultation

/**
 * Every failure, including the AuthError thrown below, is returned as Result.failure.
 */
class ConsultationFetcher(val repository: EventRepository) {
    suspend fun loadConsultationsMore(status: String) =
        runCatching {
            val response = repository.api.getConsultationsMore(status)
            // A response that cannot be read or parsed counts as missing
            val rs = try {
                if (response.code() == 200) response.body() else
                    response.errorBody()?.string()?.let {
                        Gson().fromJson(it, Consultation.RS::class.java)
                    }
            } catch (e: Exception) {
                null
            }
            // On success the payload is mapped for the UI, and pageable's next is kept for paging;
            // a null pageable gives a null next. Failure carries only the message.
            rs?.takeIf { it.isSuccess }
                ?.let { UiModelList(DataModelMapper.convert(it.payload), it.payload.pageable?.next) }
                ?: throw AuthError(rs?.message)
        }

    /** Java-callable form of [loadConsultationsMore] (CloseContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("loadConsultationsMore")
    suspend fun loadConsultationsMoreBoxed(status: String): Any? = loadConsultationsMore(status)
}
