/*
 * Declares the map-screen endpoints: interesting regions, hospital clusters for a map position,
 * and paged sales-event lists for either a location or one hospital. The cluster searches and the
 * location event search take the same filters (coordinates, sales type, order flag, query and
 * reservation type), so a map view can request markers and the matching event list with identical
 * filters. Each list call has a /next partner that takes only the `next` cursor string.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.enums.ReservationType
import jalvitro.mobile.domain.model.enums.SalesType
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.network.hospital.HospitalMapCluster
import jalvitro.mobile.domain.model.network.hospital.HospitalMapRegion
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HospitalMapService {
    @GET("maps/places")
    suspend fun mapsInterestingRegions(): Response<HospitalMapRegion.RS>

    /**
     * A null query is left out, so the request then carries only the hospital id.
     */
    @GET("recommends/maps/sales-events-by-hospitals")
    suspend fun recommendsSalesEventByHospital(
        @Query("id") id: Long,
        @Query("query") query: String?
    ): Response<Home.RecommendsEvent>

    @GET("recommends/maps/sales-events-by-hospitals/next")
    suspend fun recommendsSalesEventByHospitalNext(
        @Query("next") next: String
    ): Response<Home.RecommendsEvent>

    /**
     * Retrofit drops nullable filters that are left null from the query string. level is required
     * here but absent from the searchable-cluster call, and preset-sales-event-id exists only
     * here.
     */
    @GET("recommends/maps/sales-events")
    suspend fun recommendsSalesEventsByLocation(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("sales") sales: SalesType,
        @Query("order") order: Boolean?,
        @Query("query") query: String?,
        @Query("level") level: Int,
        @Query("preset-sales-event-id") presetSalesEventId: String?,
        @Query("reservation") reservation: ReservationType?,
    ): Response<Home.RecommendsEvent>

    @GET("recommends/maps/sales-events/next")
    suspend fun recommendsSalesEventsByLocationNext(
        @Query("next") next: String
    ): Response<Home.RecommendsEvent>

    @GET("maps/hospitals/clusters")
    suspend fun searchClustersByLocation(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("sales") sales: SalesType,
        @Query("order") order: Boolean?,
        @Query("query") query: String?,
        @Query("level") level: Int,
        @Query("reservation") reservation: ReservationType?,
    ): Response<HospitalMapCluster.RS>

    @GET("maps/hospitals/clusters/searchable")
    suspend fun searchableClustersByLocation(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("sales") sales: SalesType,
        @Query("order") order: Boolean?,
        @Query("query") query: String?,
        @Query("reservation") reservation: ReservationType?,
    ): Response<HospitalMapCluster.SearchableRS>
}
