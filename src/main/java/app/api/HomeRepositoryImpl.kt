/*
 * Implements HomeRepository by delegating every override to one HomeService call, with no caching,
 * mapping or error handling. Where the service takes a single string, id lists are joined with
 * commas, and nullable lists become an empty string.
 */
package app.api

import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.data.network.api.HomeService
import jalvitro.mobile.domain.repository.HomeRepository

class HomeRepositoryImpl(
    private val api: HomeService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager), HomeRepository {
    override suspend fun loadHomeBanners() = api.fetchLowPriceSalesEvents()

    override suspend fun loadHomeSections() = api.fetchHospitalCouponEvents()

    override suspend fun loadHomeEventById(eventId: Long) =
        api.treatmentFocusEvents(eventId)

    /**
     * The id list goes to the service as a List here; the other id lists in this class are joined
     * into a string first.
     */
    override suspend fun getConsultationSalesEvents(eventIds: List<Long>) =
        api.getConsultationSalesEvents(eventIds)

    override suspend fun getConsultationTreatments(id: Long) =
        api.getConsultationTreatments(id)

    override suspend fun loadHomeOptions(includePrices: Boolean) =
        api.getRecommendMuchOrderEvents(includePrices)

    override suspend fun loadHomeNotices() = api.treatmentCounselling()

    override suspend fun loadHomeCategories() = api.recommendsHospitalByPlaces()

    /**
     * Ids are joined with commas and no spaces, so [3, 5] becomes "3,5", and an empty list gives
     * "".
     */
    override suspend fun loadHomeEventsByIds(eventIds: List<Long>) =
        api.fetchYeoshinTvEvents(
            eventIds.joinToString(",")
        )

    /**
     * The coordinates are passed on unchanged and are not range-checked.
     */
    override suspend fun loadHomeEventsNearby(
        latitude: Double,
        longitude: Double
    ) = api.recommendsCPM(latitude, longitude)

    override suspend fun loadHomeRecommends() = api.recommendsRecentEvent()

    /**
     * A null list and an empty list both produce "", so the service receives the same value for
     * either.
     */
    override suspend fun loadHomeTreatmentsByIds(treatmentIds: List<Long>?) =
        api.recommendsThemes(treatmentIds?.joinToString(",") ?: "")

    /**
     * Always asks for the template keyed "home"; callers cannot choose another key.
     */
    override suspend fun loadHomePopups() = api.getHomeTemplate("home")

    override suspend fun recommendEventByHospital(id: Long) =
        api.recommendEventByHospital(id)

    override suspend fun recommendsEventsByThemes(
        id: Long
    ) = api.recommendsEventsByThemes(id)

    /**
     * Joined the same way as loadHomeEventsByIds, so [7] becomes "7".
     */
    override suspend fun loadHomeSalesByIds(eventIds: List<Long>) =
        api.recommendsTroubles(eventIds.joinToString(","))

    override suspend fun loadHomeBrands() = api.recommendsPopularity()

    override suspend fun treatmentCounsellingEventByTreatment(id: Long) =
        api.treatmentCounsellingEventByTreatment(id)

    /**
     * Handles null the same way as loadHomeTreatmentsByIds and sends "" in place of a list.
     */
    override suspend fun loadHomeEventsByTags(tagIds: List<Long>?) =
        api.treatmentFocusTv(tagIds?.joinToString(",") ?: "")

    /**
     * Category ids are joined as they stand, e.g. [1, 2] gives "1,2".
     */
    override suspend fun loadHomeEventsByCategories(categoryIds: List<Long>) =
        api.fetchHospitalFocusEvents(categoryIds.joinToString(","))

    /**
     * Only the single eventId is forwarded.
     */
    override suspend fun loadHomeEventCount(eventId: Long) =
        api.recommendsBestTreatmentReviewsByTroubles(eventId)

    override suspend fun loadHomeSearchHints() = api.recommendsExclusive()

    override suspend fun loadHomeCampaigns() = api.fetchLatestSalesEvents()
}
