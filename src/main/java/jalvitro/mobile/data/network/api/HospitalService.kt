/*
 * Declares hospital lookups: detail, images, reservation configs, and daily or time schedules
 * keyed by a numeric id in the path, plus a multi-hospital detail call and text or location search
 * with a /next page call. Paths begin with the path parameter or "search" and have no leading
 * slash, so they resolve directly under the base URL of this interface's Retrofit instance.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.hospital.HospitalDetail
import jalvitro.mobile.domain.model.network.hospital.HospitalDetailList
import jalvitro.mobile.domain.model.network.hospital.HospitalImage
import jalvitro.mobile.domain.model.network.hospital.HospitalReservationConfig
import jalvitro.mobile.domain.model.network.hospital.HospitalSchedule
import jalvitro.mobile.domain.model.network.hospital.HospitalSearch
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HospitalService {

    @GET("{hospitalId}/views")
    suspend fun getHospitalDetail(
        @Path("hospitalId") hospitalId: Long
    ): Response<HospitalDetail.RS>

    @GET("{hospitalId}/reservation-configs")
    suspend fun getHospitalReservationConfigs(
        @Path("hospitalId") hospitalId: Long,
    ): Response<HospitalReservationConfig.RS>

    @GET("{hospitalId}/daily-schedules")
    suspend fun hospitalDailySchedule(
        @Path("hospitalId") hospitalId: Long
    ): Response<HospitalSchedule.RS>

    /**
     * All hospital ids travel inside one path segment, as a single String the caller has already
     * built.
     */
    @GET("{hospitalIds}")
    suspend fun hospitalDetailList(
        @Path("hospitalIds") hospitalIds: String
    ): Response<HospitalDetailList.RS>

    @GET("{hospitalId}/images")
    suspend fun hospitalImages(
        @Path("hospitalId") hospitalId: Long
    ): Response<HospitalImage.RS>

    /**
     * `at` is sent verbatim, so the caller sets its format.
     */
    @GET("{hospitalId}/time-schedules")
    suspend fun hospitalTimeSchedule(
        @Path("hospitalId") hospitalId: Long,
        @Query("at") at: String
    ): Response<HospitalSchedule.TimeRS>

    @GET("search")
    suspend fun searchHospitals(
        @Query("query") query: String,
    ): Response<HospitalSearch.RS>

    /**
     * The distance number and its unit are separate parameters, and a null query is left out of
     * the URL.
     */
    @GET("search/location")
    suspend fun searchHospitalsByLocation(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("distance") distance: Int,
        @Query("distance-unit") distanceUnit: String,
        @Query("query") query: String?
    ): Response<HospitalSearch.RS>

    @GET("search/next")
    suspend fun searchHospitalsNext(
        @Query("next") next: String,
    ): Response<HospitalSearch.RS>
}
