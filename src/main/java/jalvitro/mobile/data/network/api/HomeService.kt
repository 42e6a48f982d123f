/*
 * Declares the Retrofit endpoints that feed the home screen: a template lookup plus many
 * recommendation lists of sales events, hospitals, themes, troubles, TV items and counselling
 * data. Each method is a suspend call that returns Retrofit's Response, so HTTP error codes come
 * back as an unsuccessful Response to inspect rather than as exceptions, while transport failures
 * still throw. Paths have no leading slash, so they resolve under the base URL of the Retrofit
 * instance built from this interface. The methods are independent, and none of them has to be
 * called before another.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.browser.Browser
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.network.theme.Theme
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Several methods send ids as one String under `id`, while getConsultationSalesEvents takes a
 * List<Long>. The two forms produce different query strings, so keep each caller's type.
 */
interface HomeService {
    @GET("recommends/home/sales-events-by-hospital-coupons")
    suspend fun fetchHospitalCouponEvents(): Response<Home.HospitalCouponEvents>

    @GET("recommends/home/sales-events-by-hospital-focus")
    suspend fun fetchHospitalFocusEvents(
        @Query("id") ids: String
    ): Response<Home.HospitalFocusEvents>

    @GET("recommends/home/sales-events-by-latest")
    suspend fun fetchLatestSalesEvents(): Response<Home.LatestSalesEvent>

    @GET("recommends/home/sales-events-by-low-prices")
    suspend fun fetchLowPriceSalesEvents(): Response<Home.LowPriceSalesEvents>

    /**
     * The String is sent as a single `id` value, exactly as the caller built it, with no splitting
     * or joining here.
     */
    @GET("recommends/home/tvs")
    suspend fun fetchYeoshinTvEvents(
        @Query("id") ids: String
    ): Response<Home.YeoshinTvEvents>

    /**
     * Retrofit repeats the parameter once per element, so listOf(3L, 7L) becomes ?id=3&id=7, and
     * an empty list adds no `id` at all.
     */
    @GET("recommends/home/sales-events-by-consultation-sales-events")
    suspend fun getConsultationSalesEvents(
        @Query("id") ids: List<Long>
    ): Response<Home.RecommendsEvent>

    @GET("recommends/home/sales-events-by-consultation-treatments")
    suspend fun getConsultationTreatments(
        @Query("id") id: Long
    ): Response<Home.RecommendsEvent>

    /**
     * The location value fills one path segment, so "home" gives browsers/home/templates. This is
     * the only method here that returns Browser.RS.
     */
    @GET("browsers/{location}/templates")
    suspend fun getHomeTemplate(
        @Path("location") location: String
    ): Response<Browser.RS>

    /**
     * The Boolean is written with toString, so true becomes expand=true.
     */
    @GET("recommends/home/sales-events-by-much-orders")
    suspend fun getRecommendMuchOrderEvents(
        @Query("expand") expand: Boolean
    ): Response<Home.RecommendMuchOrderEvent>

    @POST("")
    suspend fun home(@Body model: Home.RQ): Response<Home.RS>

    @GET("recommends/home/sales-events-by-hospitals")
    suspend fun recommendEventByHospital(@Query("id") id: Long): Response<Home.RecommendsEvent>

    @GET("recommends/home/best-treatment-reviews-by-troubles")
    suspend fun recommendsBestTreatmentReviewsByTroubles(@Query("id") id: Long): Response<Home.RecommendsTroublesReviewsRS>

    /**
     * Coordinates are Doubles written with toString, so 37.5 and 127.0 give
     * latitude=37.5&longitude=127.0.
     */
    @GET("recommends/home/sales-events-by-locations")
    suspend fun recommendsCPM(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<Home.RecommendsEvent>

    @GET("recommends/home/sales-events-by-themes")
    suspend fun recommendsEventsByThemes(@Query("id") id: Long): Response<Home.RecommendsEvent>

    @GET("recommends/home/sales-events-by-exclusive")
    suspend fun recommendsExclusive(): Response<Home.RecommendsEvent>

    @GET("recommends/home/hospitals-by-places")
    suspend fun recommendsHospitalByPlaces(): Response<Home.RecommendsHospital>

    @GET("recommends/home/sales-events-by-popularity")
    suspend fun recommendsPopularity(): Response<Home.RecommendsEvent>

    @GET("recommends/home/sales-events-by-recent-views")
    suspend fun recommendsRecentEvent(): Response<Home.RecommendsEvent>

    /**
     * This returns Theme.RS instead of a Home model. It and the template call are the only two
     * responses here outside Home.
     */
    @GET("recommends/home/themes")
    suspend fun recommendsThemes(@Query("id") ids: String): Response<Theme.RS>

    @GET("recommends/home/troubles/sales-events-with-treatment-reviews")
    suspend fun recommendsTroubles(@Query("id") ids: String): Response<Home.RecommendsTroublesRS>

    @GET("recommends/home/treatment-counseling")
    suspend fun treatmentCounselling(): Response<Home.TreatmentCounselling>

    @GET("recommends/home/sales-events-by-treatment-counseling")
    suspend fun treatmentCounsellingEventByTreatment(@Query("id") id: Long): Response<Home.RecommendsEvent>

    @GET("recommends/home/treatment-focuses/sales-events")
    suspend fun treatmentFocusEvents(@Query("id") id: Long): Response<Home.RecommendsEvent>

    @GET("recommends/home/treatment-focuses/tvs")
    suspend fun treatmentFocusTv(@Query("id") ids: String): Response<Home.TreatmentFocusTv>

    @GET("recommends/home/treatment-focuses/sales-events-by-tvs")
    suspend fun treatmentFocusTvEvent(@Query("id") ids: String): Response<Home.RecommendsEvent>
}
