/*
 * Resolves what a review points at from its LanleVexType variant. A HospitalReview loads the
 * hospital detail and yields only the hospital. An EventReview loads the sales product option and
 * yields its hospital and sales event. The LanleVex variant yields two nulls. Both fetches read a
 * 200 body or parse the error body into the same type. The Result fails with an auth error
 * carrying the server message when the response is unsuccessful or has no payload.
 */
package app.usecase

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.event.SalesProductOption
import jalvitro.mobile.domain.model.network.hospital.HospitalDetail
import jalvitro.mobile.domain.model.review.LanleVexType
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import app.api.EventRepository
import app.api.HospitalRepository
import analysis.error.AuthError as AuthError2

class LanleVexTargetUseCase(
    val hospitalRepository: HospitalRepository,
    val eventRepository: EventRepository,
) {
    suspend fun fetchReviewTarget(
        type: LanleVexType,
    ): Result<Pair<HospitalTemplate?, SalesEventTemplate?>> {
        return runCatching {
            when (type) {
                is LanleVexType.HospitalReview -> {
                    val response = hospitalRepository.api.getHospitalDetail(type.id)
                    // Any exception while reading or parsing the body becomes null, and the throw
                    // below then handles it.
                    var rs: HospitalDetail.RS? = try {
                        if (response.code() == 200) {
                            response.body()
                        } else {
                            response.errorBody()?.string()?.let { Gson().fromJson(it, HospitalDetail.RS::class.java) }
                        }
                    } catch (e: Exception) {
                        null
                    }
                    val parsed = rs?.takeIf { it.isSuccess }
                    // A successful response with a null payload also throws, carrying its message.
                    val payload = parsed?.payload ?: throw AuthError2(rs?.message)
                    Pair(payload.hospital, null)
                }

                is LanleVexType.EventReview -> {
                    // Same flow as the hospital branch, keyed by type.id against the sales product
                    // option endpoint.
                    val response = eventRepository.api.getSalesProductOption(type.id)
                    var rs: SalesProductOption.RS? = try {
                        if (response.code() == 200) {
                            response.body()
                        } else {
                            response.errorBody()?.string()?.let { Gson().fromJson(it, SalesProductOption.RS::class.java) }
                        }
                    } catch (e: Exception) {
                        null
                    }
                    val parsed = rs?.takeIf { it.isSuccess }
                    val payload = parsed?.payload ?: throw AuthError2(rs?.message)
                    Pair(payload.hospital, payload.salesEvent)
                }

                is LanleVexType.LanleVex -> {
                    // No network call is made here: both elements are null and the Result is a
                    // success.
                    Pair(null, null)
                }
            }
        }
    }

    /** Java-callable form of [fetchReviewTarget] (DecodeContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchReviewTarget")
    suspend fun fetchReviewTargetBoxed(type: LanleVexType): Any? = fetchReviewTarget(type)
}
