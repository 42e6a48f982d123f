/*
 * Declares suspend calls that load home screen data: sections, notices, banners, popups,
 * categories, brands, campaigns, and events found by ids, tags, categories or location. The load
 * calls return Any?, so the caller must cast the result. The recommend and consultation calls
 * return a typed Retrofit Response of Home.RecommendsEvent, so callers can check the HTTP status
 * before reading the body.
 */
package jalvitro.mobile.domain.repository

import jalvitro.mobile.domain.model.network.home.Home

import retrofit2.Response
import retrofit2.http.Query

interface HomeRepository {
    /**
     * loadHomeTreatmentsByIds and loadHomeEventsByTags accept a null id list. The other id-list
     * calls require a non-null list.
     */
    suspend fun loadHomeSections(): Any?
    suspend fun loadHomeNotices(): Any?
    suspend fun loadHomeOptions(full: Boolean): Any?
    suspend fun loadHomeBanners(): Any?
    suspend fun loadHomePopups(): Any?
    suspend fun loadHomeCategories(): Any?
    suspend fun loadHomeSearchHints(): Any?
    suspend fun loadHomeCampaigns(): Any?
    suspend fun loadHomeTreatmentsByIds(ids: List<Long>?): Any?
    suspend fun loadHomeBrands(): Any?
    suspend fun loadHomeRecommends(): Any?
    suspend fun loadHomeEventsByIds(ids: List<Long>): Any?
    suspend fun loadHomeEventById(id: Long): Any?
    suspend fun loadHomeEventsByTags(ids: List<Long>?): Any?
    suspend fun loadHomeEventsByCategories(ids: List<Long>): Any?
    suspend fun loadHomeSalesByIds(ids: List<Long>): Any?
    suspend fun loadHomeEventsNearby(lat: Double, lon: Double): Any?
    suspend fun loadHomeEventCount(categoryId: Long): Any?

    suspend fun recommendEventByHospital(@Query("id") id: Long): Response<Home.RecommendsEvent>


    /**
     * Takes a single id, like the neighbouring recommend calls, and yields the same
     * Home.RecommendsEvent shape.
     */
    suspend fun recommendsEventsByThemes(@Query("id") id: Long): Response<Home.RecommendsEvent>

    suspend fun treatmentCounsellingEventByTreatment(@Query("id") id: Long): Response<Home.RecommendsEvent>

    /**
     * This is the only typed call that takes a list of ids instead of one id.
     */
    suspend fun getConsultationSalesEvents(@Query("id") ids: List<Long>): Response<Home.RecommendsEvent>

    suspend fun getConsultationTreatments(@Query("id") id: Long): Response<Home.RecommendsEvent>


}
