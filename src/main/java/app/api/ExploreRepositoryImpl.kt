/*
 * Implements ExploreRepository by forwarding each override to ExploreService and unpacking the
 * request objects into the positional arguments the service takes. No call adds caching, mapping
 * or error handling, so results and exceptions come straight from the service.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.data.network.api.ExploreService
import jalvitro.mobile.domain.model.network.explore.Radius
import jalvitro.mobile.domain.model.network.explore.RadiusHospital
import jalvitro.mobile.domain.model.network.explore.Ranking
import jalvitro.mobile.domain.model.network.explore.RankingEvent
import jalvitro.mobile.domain.repository.ExploreRepository

class ExploreRepositoryImpl(
    applicationContext: Context,
    private val api: ExploreService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager), ExploreRepository {
    /**
     * Passes rq.next as the last argument, which is the only difference from
     * getRadiusHospitalDetail below.
     */
    override suspend fun getRadiusHospitalList(rq: RadiusHospital.RQ) =
        api.getRadiusHospitalListMore(
            rq.sort, rq.latitude, rq.longitude, rq.distance, rq.distanceUnit, rq.next
        )

    /**
     * Sends the same fields as the method above except next, and calls getRadiusHospitalList
     * rather than the More variant.
     */
    override suspend fun getRadiusHospitalDetail(rq: RadiusHospital.RQ) =
        api.getRadiusHospitalList(
            rq.sort, rq.latitude, rq.longitude, rq.distance, rq.distanceUnit
        )

    /**
     * Paired with getRankingSummary, which sends the same tag and sort plus rq.next to
     * rankingMore.
     */
    override suspend fun getRankingList(rq: Ranking.RQ) =
        api.ranking(rq.solutionTag, rq.sort)

    override suspend fun getRankingEvents(rq: RankingEvent.RQ) = api.rankingEvent(rq.id)

    override suspend fun getExploreBanners() = api.rankingCategory()

    override suspend fun getEventDetail(id: Long) = api.recommendsThemeEvents(id)

    override suspend fun getRankingSummary(rq: Ranking.RQ) = api.rankingMore(
        rq.solutionTag, rq.sort, rq.next
    )

    /**
     * Only the coordinates are forwarded.
     */
    override suspend fun getRadiusEvents(rq: Radius.RQ) = api.getRadiusSearchable(
        rq.latitude, rq.longitude
    )

    override suspend fun recommendEventByHospital(id: Long) =
        api.recommendEventByHospital(id)

    override suspend fun getHospitalDetail(id: Long) =
        api.recommendsThemeDetailEvents(id)
}
