/*
 * Declares suspend calls for explore data: hospitals within a radius, rankings and ranking events,
 * banners, and event and hospital details. Every call except recommendEventByHospital returns
 * Any?, so callers must cast the result. recommendEventByHospital returns a typed Retrofit
 * Response.
 */
package jalvitro.mobile.domain.repository

import jalvitro.mobile.domain.model.network.explore.Radius
import jalvitro.mobile.domain.model.network.explore.RadiusHospital
import jalvitro.mobile.domain.model.network.explore.Ranking
import jalvitro.mobile.domain.model.network.explore.RankingEvent
import jalvitro.mobile.domain.model.network.home.Home

import retrofit2.Response
import retrofit2.http.Query

interface ExploreRepository {
    /**
     * The list and detail calls take the same RadiusHospital.RQ type and differ only in which
     * method is called.
     */
    suspend fun getRadiusHospitalList(request: RadiusHospital.RQ): Any?
    suspend fun getRadiusHospitalDetail(request: RadiusHospital.RQ): Any?

    suspend fun getRankingList(request: Ranking.RQ): Any?
    suspend fun getRankingEvents(request: RankingEvent.RQ): Any?

    suspend fun getExploreBanners(): Any?

    suspend fun getEventDetail(id: Long): Any?
    suspend fun getHospitalDetail(id: Long): Any?
    suspend fun getRankingSummary(request: Ranking.RQ): Any?
    suspend fun getRadiusEvents(request: Radius.RQ): Any?

    suspend fun recommendEventByHospital(@Query("id") id: Long): Response<Home.RecommendsEvent>
}
