/*
 * Decides whether one domain's server-side update time is later than a given time, returning the
 * answer as a Result. It calls the latest-status endpoint and reads either the success body or the
 * error body parsed with Gson. It then picks the entry for the requested domain and compares
 * timestamps. Any case where that entry cannot be found counts as updated.
 */
package app.usecase

import app.api.DomainRepository as DomainRepositoryContract
import app.util.DateTimes
import jalvitro.mobile.domain.model.network.domain.LatestStatus
import jalvitro.mobile.domain.model.template.DomainType
import com.google.gson.Gson

/**
 * 도메인의 갱신 시각이 주어진 시각 이후인지 비교
 */
class DomainUpdatedUseCase(
    val repository: DomainRepositoryContract,
) {
    suspend fun isDomainUpdatedSince(domainType: DomainType, since: String?): Result<Boolean> =
        runCatching {
            // A missing reference time counts as updated, and no network call is made.
            if (since == null) return@runCatching true
            val response = repository.api.latestStatus()
            val rs = try {
                when {
                    response.code() == 200 -> response.body()
                    else -> response.errorBody()?.string()
                        ?.let { Gson().fromJson(it, LatestStatus.RS::class.java) }
                }
            } catch (e: Exception) {
                // An unreadable error body becomes null, which is treated below as updated, not as
                // a failure.
                null
            }
            val template = rs?.takeIf { body ->
                body.isSuccess && body.payload.domains.any { it.domain == domainType }
            }?.payload?.domains
                ?.find { it.domain == domainType }
            // The check is strict, so equal times give false. For example, 10:00 after 09:00 gives
            // true. Network or date-parse exceptions become a failed Result.
            template == null ||
                DateTimes
                    .parseOffsetDateTime(template.updatedAt)
                    .isAfter(DateTimes.parseOffsetDateTime(since))
        }

    /** Java-callable form of [isDomainUpdatedSince] (TemplateContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("isDomainUpdatedSince")
    suspend fun isDomainUpdatedSinceBoxed(domainType: DomainType, since: String?): Any? = isDomainUpdatedSince(domainType, since)
}
