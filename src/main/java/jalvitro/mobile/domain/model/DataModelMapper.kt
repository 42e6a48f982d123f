/*
 * Turns server payload maps (reviews, sales events, hospitals, tickets, reservations, coupons,
 * images, consultations and more) into the UI content models the screens render, plus the
 * attribution property objects attached to them. Each public convert overload takes one payload
 * type and joins its parallel lists by id: hospital, sales event, product, stat, badge, scrap and
 * like records are matched to each primary record. Most joins are linear firstOrNull or filter
 * scans; a few builders first index the lists with associateBy. Private helpers assemble the
 * shared property objects so every event or review list builds them the same way. The object keeps
 * no state beyond the constant R used by the distance helper.
 */
package jalvitro.mobile.domain.model

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jalvitro.mobile.domain.attribution.AppsFlyerScrapProperty
import jalvitro.mobile.domain.attribution.CommonEventProperty
import jalvitro.mobile.domain.attribution.CommonReviewProperty
import jalvitro.mobile.domain.attribution.CommonTvProperty
import jalvitro.mobile.domain.attribution.ExceptBrazeEventProperty
import jalvitro.mobile.domain.attribution.ImpressionProperty
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.attribution.WriteReviewProperty
import jalvitro.mobile.domain.model.enums.CouponConditionType
import jalvitro.mobile.domain.model.enums.TreatmentReviewType
import jalvitro.mobile.domain.model.network.codes.Codes
import jalvitro.mobile.domain.model.network.fray.FrayHighQualityImage
import jalvitro.mobile.domain.model.network.fray.FrayImage
import jalvitro.mobile.domain.model.review.ApproveStatusType
import jalvitro.mobile.domain.model.review.ReviewContent
import jalvitro.mobile.domain.model.review.WriteReviewContent
import jalvitro.mobile.domain.model.template.HospitalDoctorTemplate
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.MemberAccountTemplate
import jalvitro.mobile.domain.model.template.MemberProfileTemplate
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate
import jalvitro.mobile.domain.model.template.MemberTemplate
import jalvitro.mobile.domain.model.template.PropertiesTemplate
import jalvitro.mobile.domain.model.template.SalesEventConsultationTemplate
import jalvitro.mobile.domain.model.template.SalesEventStatTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductDiscountType
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import jalvitro.mobile.domain.model.template.TicketTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewAttributeTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewConfirmsTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewHospitalCommentTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewStatTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewTemplate
import jalvitro.mobile.domain.model.ui.codes.ReasonModel
import jalvitro.mobile.domain.model.ui.event.EventBadgeType
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.event.RegionFilterModel
import jalvitro.mobile.domain.model.ui.event.ReviewEventMapModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalClusterContent
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.domain.model.ui.members.AccountModel
import jalvitro.mobile.domain.model.ui.members.snsList
import jalvitro.mobile.domain.model.ui.my.BlockContentModel
import jalvitro.mobile.domain.model.ui.my.ConsultationUiModel
import jalvitro.mobile.domain.model.ui.my.CouponContent
import jalvitro.mobile.domain.model.ui.my.InterestContentModel
import jalvitro.mobile.domain.model.ui.my.QuestionConceal
import jalvitro.mobile.domain.model.ui.my.QuestionContentModel
import jalvitro.mobile.domain.model.ui.notification.NotificationContent
import jalvitro.mobile.domain.model.ui.reply.PromotionReplyContent
import jalvitro.mobile.domain.model.ui.reply.TvsReplyContent
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNix
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNixImage
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNixImageType
import jalvitro.mobile.domain.model.ui.selsadex.SelsaDexUiModel
import jalvitro.mobile.domain.model.ui.ticket.TicketContent
import jalvitro.mobile.domain.model.ui.ticket.TicketHospitalGroupContent
import jalvitro.mobile.domain.model.ui.tv.TvContent
import kotlinx.coroutines.flow.MutableStateFlow
import app.logging.Logger2 as KLog
import app.util.DateTimes
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Singleton mapper whose convert overloads are picked by the payload's static type, so adding a
 * new payload needs its own parameter type or a distinct method name, as convertEventItem and
 * convertReview show. Missing related records are mostly tolerated with null or sentinel defaults
 * (0, "", -1L), but some methods use first or last and throw NoSuchElementException when the join
 * finds nothing.
 */
object DataModelMapper {
    // Earth radius in meters
    private const val R = 6372800.0

    /**
     * Builds one ReviewContent for a review detail screen. When useConfirmObject is false,
     * treatmentReviewConfirm is null, so createReviewContent falls back to every field of the
     * review itself and approveStatus is null too; when true, any non-null field of the confirm
     * object replaces the review's value.
     */
    fun convert(payload: PayloadReviewDetailMap, useConfirmObject: Boolean = false): ReviewContent {
        val treatmentReview = payload.treatmentReview
        val reviewId = treatmentReview.id
        val memberProfile = payload.memberProfile
        // Only attributes whose treatmentReviewId equals this review's id are kept, so attributes
        // for other reviews in the same payload never leak into the tags or treatments.
        val treatmentReviewAttribute = payload.treatmentReviewAttributes.filter { reviewId == it.treatmentReviewId }
        val reviewStat = payload.treatmentReviewStat
        val hospital = payload.hospital
        // A null comment list and a list with no entry for this review both give a null comment.
        val reviewComment = payload.treatmentReviewHospitalComments?.firstOrNull { reviewId == it.treatmentReviewId }
        val salesEvent = payload.salesEvent
        // Keeps products whose id appears in the review's own salesProductIds; the result is null
        // when the payload carries no product list at all, and empty when none match.
        val salesProducts = payload.salesProducts?.filter { treatmentReview.salesProductIds.contains(it.id) }
        // Scrap and like state come only from whether the payload includes the scrap and like
        // objects, not from any field inside them.
        val scrapIt = payload.treatmentReviewScrap != null
        val likeIt = payload.treatmentReviewLike != null
        val treatmentReviewConfirm = when (useConfirmObject) {
            true -> payload.treatmentReviewConfirm
            else -> null
        }
        // 0L is passed when the review has no sales event or the event has no representative
        // product id; the whole value is null when the payload has no product list.
        val representativeSalesProduct = payload.salesProducts?.let { products ->
            products.firstRepresentativeSalesProduct(
                representativeSalesProductId = salesEvent?.representativeSalesProductId ?: 0L
            )
        }
        // The review property reuses the same filtered attributes, so its solution tags match the
        // ones shown on the review.
        val commonReviewProperty = createCommonReviewProperty(
            salesEvent = salesEvent,
            representativeSalesProduct = representativeSalesProduct,
            hospital = hospital,
            attributes = treatmentReviewAttribute
        )
        // removable and modifiable are passed straight from the payload here, whereas the list
        // overload for PayloadReviewMap forces both to false.
        return createReviewContent(
            review = treatmentReview,
            treatmentReviewConfirm = treatmentReviewConfirm,
            approveStatus = treatmentReviewConfirm?.status,
            member = memberProfile,
            isLiked = likeIt,
            stat = reviewStat,
            isScraped = scrapIt,
            attributes = treatmentReviewAttribute,
            hospital = hospital,
            reviewComment = reviewComment,
            salesEvent = salesEvent,
            salesProducts = salesProducts,
            reviewId = reviewId,
            commonReviewProperty = commonReviewProperty,
            removeable = payload.removable,
            modifiable = payload.modifiable
        )
    }

    /**
     * Builds event cards from a recommendation payload. Every side list is first indexed by id
     * with associateBy, so each event does map lookups instead of scans; with duplicate keys the
     * last entry in the list wins. Null side lists become empty collections, so missing data
     * yields defaults rather than failures.
     */
    fun convert(payload: PayloadFaceAnalysesRecommendMap, metasMap: MetasMap?): List<EventContentModel> {
        val salesEvents = payload.salesEvents ?: emptyList()
        val hospitals = (payload.hospitals ?: emptyList()).associateBy { it.id }
        val salesProducts = payload.salesProducts?.associateBy { it.id } ?: emptyMap()
        val salesEventStats = payload.salesEventStats?.associateBy { it.salesEventId } ?: emptyMap()
        val scrapSalesEventIds = payload.salesEventScraps?.map { it.salesEventId }?.toSet() ?: emptySet()
        val hospitalBadges = payload.hospitalBadges?.associateBy { it.hospitalId } ?: emptyMap()
        val salesEventBadges = payload.salesEventsBadges?.associateBy { it.salesEventId } ?: emptyMap()
        // Events whose hospital is not in the payload are dropped, but the index still counts the
        // original position. For events [A, B] where A's hospital is missing, only B is returned
        // and its exposureRank is 1, not 0.
        return salesEvents.mapIndexedNotNull { index, salesEvent ->
            val hospital = hospitals[salesEvent.hospitalId] ?: return@mapIndexedNotNull null
            // The product is taken by the exact representativeSalesProductId, so an event whose
            // representative product is absent gets null and the price fields fall back to 0
            // below.
            val salesProduct = salesProducts[salesEvent.representativeSalesProductId]
            val salesEventStat = salesEventStats[salesEvent.id]
            val hospitalBadge = hospitalBadges[salesEvent.hospitalId]
            val scrapIt = scrapSalesEventIds.contains(salesEvent.id)

            // With a null metasMap every tag, subject and trouble list is null, and those nulls
            // flow into the attribution properties unchanged.
            val _solutionTag =
                metasMap?.findSolutionTags(salesEvent.representativeSolutionTagIds)?.map { it.value }
            val _hospitalSubjects = metasMap?.findHospitalSubject(hospital.id)?.subjects?.map { it.code }
            val searchSolutionTags = metasMap?.findSolutionTags(salesEvent.representativeSolutionTagIds)
                ?.map { it.id }
            // Trouble ids and codes are read from each category's type, once as id and once as
            // code, from two separate lookups with the same category ids.
            val troubleTagIds =
                metasMap?.findTroubleCategories(salesEvent.representativeTroubleCategoryIds)
                    ?.map { it.type.id }
            val troubleTagCodes =
                metasMap?.findTroubleCategories(salesEvent.representativeTroubleCategoryIds)
                    ?.map { it.type.code }
            // The scrap property gets the tag lists joined into comma strings by
            // createAppsflyerProperty, while the common property below keeps them as lists.
            val appsflyerProperty = createAppsflyerProperty(
                event = salesEvent,
                representativeSalesProduct = salesProduct,
                hospital = hospital,
                solutionTagIds = searchSolutionTags,
                solutionTags = _solutionTag,
                troubleTagIds = troubleTagIds,
                troubleTagCodes = troubleTagCodes
            )
            // queryKeyword is null for recommendations; only convertEventItem forwards a search
            // keyword.
            val commonEventProperty = createCommonEventProperty(
                event = salesEvent,
                representativeSalesProduct = salesProduct,
                hospital = hospital,
                solutionTagIds = searchSolutionTags,
                solutionTags = _solutionTag,
                troubleTagIds = troubleTagIds,
                troubleTagCodes = troubleTagCodes,
                stat = salesEventStat,
                queryKeyword = null
            )
            // Hospital badges are reduced to their codes before being stored in the property.
            val exceptBrazeProperty = createExceptBrazeProperty(
                hospital = hospital,
                badges = hospitalBadge?.badges?.map { it.code },
                hospitalSubject = _hospitalSubjects,
                representativeSalesProduct = salesProduct
            )
            // Each event badge is wrapped with the owning event id; events without a badge record
            // get an empty list, never null.
            val salesEventBadge = salesEventBadges[salesEvent.id]
            val badges = salesEventBadge?.badges?.map {
                EventContentModel.EventBadge(
                    eventId = salesEvent.id,
                    id = it.id,
                    badgeType = EventBadgeType.find(it.code),
                    value = it.value
                )
            } ?: emptyList()
            // The impression property carries the original index as exposureRank, matching the
            // skipped-position behaviour described above.
            val promotionProperty = createImpressionProperty(
                index,
                hospital,
                salesEvent
            )
            // solutionTagId is -1L here, ratings default to 0f when there is no stat, and view is
            // true only when the template's view is exactly true, so null counts as false. The
            // scrap flag is wrapped in a MutableStateFlow so the card can update it without
            // rebuilding the list.
            EventContentModel(
                solutionTagId = -1L,
                title = salesEvent.name,
                hospitalName = hospital.name,
                landmarkName = hospital.landmark,
                hospitalLocation = hospital.location,
                image = salesEvent.thumbnailImage,
                discountType = salesProduct?.discountType ?: SalesProductDiscountType.NONE,
                discountPrice = salesProduct?.discountPrice ?: 0,
                salePrice = salesProduct?.price ?: 0,
                ratings = salesEventStat?.starPointAverage ?: 0f,
                eventId = salesEvent.id,
                hospitalId = hospital.id,
                reviewCount = salesEventStat?.totalReviewCount ?: 0,
                scrapCount = salesEventStat?.scrapCount ?: 0,
                statId = salesEventStat?.id,
                attributionCommonEventProperty = commonEventProperty,
                attributionExceptBrazeEventProperty = exceptBrazeProperty,
                appsFlyerScrapProperty = appsflyerProperty,
                isScrapState = MutableStateFlow(scrapIt),
                trash = salesEvent.trash,
                view = salesEvent.view == true,
                ref = salesEvent.ref,
                impressionProperty = promotionProperty,
                badges = badges,
                badgeVisible = EventContentModel.makeBadgeVisible(
                    salesEvent,
                    hospitalBadge,
                    badges
                )
            )
        }
    }

    /**
     * Builds hospital list items with a formatted distance from the given location. A null payload
     * or null hospital list returns an empty list; scrap, stat and badge lists may hold null
     * entries, so each lookup checks for null before comparing ids.
     */
    fun convert(payload: PayloadHospitalMap?, locationModel: LocationModel, metasMap: MetasMap?): List<HospitalContent> {
        val hospitals = payload?.hospitals ?: return emptyList()
        return hospitals.map { hospitalTemplate ->
            val scrapIt = payload.hospitalScraps?.any { it != null && it.hospitalId == hospitalTemplate.id }
            // The hospital is looked up again in the same list by id, so with duplicate ids every
            // duplicate resolves to the first entry.
            val hospital = hospitals.firstOrNull { it.id == hospitalTemplate.id }
            val hospitalStat = payload.hospitalStats?.firstOrNull { it != null && hospitalTemplate.id == it.hospitalId }
            val hospitalBadge = payload.hospitalBadges?.firstOrNull { it != null && it.hospitalId == hospitalTemplate.id }
            // getDistance returns whole meters; the template's latitude and longitude are
            // converted to Double first.
            val distance = getDistance(
                locationModel.latitude,
                locationModel.longitude,
                hospitalTemplate.location.latitude.toDouble(),
                hospitalTemplate.location.longitude.toDouble()
            )
            // At 1000 m or more the text switches to kilometers with one decimal: 1540 becomes
            // "1.5km" and 999 stays "999m". String.format uses the default locale here, so the
            // decimal separator follows the device settings.
            val distanceText = if (distance >= 1000) {
                "%.1f".format(distance.toDouble() / 1000) + "km"
            } else {
                "${distance}m"
            }
            // Subjects are the codes of the hospital's subject metadata; a null metasMap or no
            // entry for this hospital gives null.
            val hospitalSubjects = metasMap?.findHospitalSubject(hospital!!.id)?.subjects?.map { it.code }
            val exceptBrazeProperty = createExceptBrazeProperty(
                hospital = hospital,
                badges = hospitalBadge?.badges?.map { it.code },
                hospitalSubject = hospitalSubjects,
                representativeSalesProduct = null
            )
            // List items only get the hospital-level common property, with no event or product
            // fields.
            val commonEventProperty = createCommonEventProperty(hospital)
            HospitalContent(
                hospital,
                hospitalStat,
                distanceText,
                isScrap = MutableStateFlow(scrapIt == true),
                commonEventProperty = commonEventProperty,
                exceptBrazeEventProperty = exceptBrazeProperty,
                badgeVisible = HospitalContent.makeBadgeVisible(hospitalBadge)
            )
        }
    }

    /**
     * Builds the hospital detail content. Unlike the list overload, the distance is shown with two
     * decimals, e.g. 1234 m becomes "1.23km", and the operation times and their explanation are
     * copied from the payload's hospitalOperationTime.
     */
    fun convert(payload: PayloadHospitalDetailMap, locationModel: LocationModel, metasMap: MetasMap?): HospitalContent {
        val hospital = payload.hospital
        val hospitalScrap = payload.hospitalScrap
        // The scrap flag is true only when a scrap exists and it belongs to this same hospital.
        val scrapIt = hospitalScrap != null && hospitalScrap.hospitalId == hospital.id
        val hospitalStat = payload.hospitalStat
        // Only a badge with a matching hospitalId is used; a null badge list gives null and hides
        // the badge.
        val hospitalBadge = payload.hospitalBadges?.firstOrNull { it.hospitalId == hospital.id }
        val distance = getDistance(
            locationModel.latitude,
            locationModel.longitude,
            hospital.location.latitude.toDouble(),
            hospital.location.longitude.toDouble()
        )
        val distanceText = if (distance >= 1000) {
            "%.2f".format(distance.toDouble() / 1000) + "km"
        } else {
            "${distance}m"
        }
        val hospitalSubjects = metasMap?.findHospitalSubject(hospital.id)?.subjects?.map { it.code }
        val commonEventProperty = createCommonEventProperty(hospital)
        val exceptBrazeProperty = createExceptBrazeProperty(
            hospital = hospital,
            badges = hospitalBadge?.badges?.map { it.code },
            hospitalSubject = hospitalSubjects,
            representativeSalesProduct = null
        )
        return HospitalContent(
            hospital,
            hospitalStat,
            distanceText,
            isScrap = MutableStateFlow(scrapIt),
            operationTimeTemplate = payload.hospitalOperationTime.operationTimes,
            additionalExplanation = payload.hospitalOperationTime.additionalExplanation,
            commonEventProperty = commonEventProperty,
            exceptBrazeEventProperty = exceptBrazeProperty,
            badgeVisible = HospitalContent.makeBadgeVisible(hospitalBadge)
        )
    }

    /**
     * Builds ticket groups, one per payload group, each with its hospital name, id, mobile flag,
     * ticket count, reservation status and tickets. Sales events and products are shared lists in
     * the payload and are matched per ticket.
     */
    fun convert(payload: PayloadTicketGroupByHospitalMap): List<TicketHospitalGroupContent> {
        return payload.groups.map { group ->
            val hospital = group.hospital
            val hospitalBadge = group.hospitalBadge
            KLog.d("tickets = ${group.tickets}")
            // Each ticket gets the first sales event with its salesEventId; a missing event leaves
            // salesEvent and eventImage null.
            val ticketContents = group.tickets.map { ticket ->
                val salesEvent = payload.salesEvents.firstOrNull { it.id == ticket.salesEventId }
                // The product is the first one in payload order whose id is in the ticket's
                // salesProductIds, not the first id of the ticket's own list; with no match, price
                // and treatment count become 0.
                val salesProduct = payload.salesProducts.filter { ticket.salesProductIds.contains(it.id) }.firstOrNull()
                TicketContent(
                    id = ticket.id,
                    group = ticket.group,
                    code = ticket.code,
                    salesEventId = ticket.salesEventId,
                    hospitalId = ticket.hospitalId,
                    status = ticket.status,
                    salesProductIds = ticket.salesProductIds,
                    usedAt = ticket.usedAt,
                    expireAt = ticket.expireAt,
                    expireExtendable = ticket.expireExtendable,
                    createdAt = ticket.createdAt,
                    hospitalName = hospital.name,
                    ticketTitle = ticket.name,
                    productPrice = salesProduct?.price ?: 0,
                    treatmentCount = salesProduct?.treatmentCount ?: 0,
                    salesEvent = salesEvent,
                    eventImage = salesEvent?.thumbnailImage
                )
            }
            KLog.d("ticketContents = $ticketContents")
            // The reservation status is null for groups without a reservation.
            TicketHospitalGroupContent(
                hospital.name,
                hospital.id,
                hospitalBadge.mobileYn(),
                group.totalTicketCount,
                group.reservation?.status,
                ticketContents
            )
        }
    }

    /**
     * Builds a flat ticket list. The hospital is found through the ticket's sales event rather
     * than the ticket's own hospitalId, so a ticket whose event is missing shows the hospital name
     * "-".
     */
    fun convert(payload: PayloadTicketMap): List<TicketContent> {
        return payload.tickets.map { ticket ->
            val salesEvent = payload.salesEvents.firstOrNull { ticket.salesEventId == it.id }
            val hospital = payload.hospitals.firstOrNull {
                if (salesEvent != null) it.id == salesEvent.hospitalId else false
            }
            val salesProduct = payload.salesProducts.filter { ticket.salesProductIds.contains(it.id) }.firstOrNull()
            TicketContent(
                id = ticket.id,
                group = ticket.group,
                code = ticket.code,
                salesEventId = ticket.salesEventId,
                hospitalId = ticket.hospitalId,
                status = ticket.status,
                salesProductIds = ticket.salesProductIds,
                usedAt = ticket.usedAt,
                expireAt = ticket.expireAt,
                expireExtendable = ticket.expireExtendable,
                createdAt = ticket.createdAt,
                hospitalName = hospital?.name ?: "-",
                ticketTitle = ticket.name,
                productPrice = salesProduct?.price ?: 0,
                treatmentCount = salesProduct?.treatmentCount ?: 0,
                salesEvent = salesEvent,
                eventImage = salesEvent?.thumbnailImage
            )
        }
    }

    /**
     * Produces exactly one AccountModel per provider in snsList, in snsList order, whatever the
     * payload holds. A linked provider gets its account id and primary flag with enable true; an
     * unlinked one gets id -1, primary false and enable false. Accounts for providers not in
     * snsList are ignored, and with two accounts on one provider the first wins.
     */
    fun convert(payload: List<MemberAccountTemplate>): List<AccountModel> {
        return snsList.map { it ->
            val account = payload.firstOrNull { account -> account.provider == it }
            if (account != null) {
                AccountModel(
                    id = account.id,
                    providerType = account.provider,
                    primary = account.primary,
                    enable = MutableLiveData(true)
                )
            } else {
                AccountModel(
                    id = -1,
                    providerType = it,
                    primary = false,
                    enable = MutableLiveData(false)
                )
            }
        }
    }

    /**
     * Builds review list items. A null payload or null review list returns an empty list. The
     * confirm object is never used to override fields here, and removable and modifiable are
     * forced to false.
     */
    fun convert(payload: PayloadReviewMap?): List<ReviewContent> {
        if (payload?.treatmentReviews == null) return emptyList()
        val contents = mutableListOf<ReviewContent>()
        payload.treatmentReviews?.forEach { review ->
            val reviewId = review.id
            // The author is matched by review.memberId against the profile id; with no match the
            // nickname becomes "" and the reviewer id -1 in createReviewContent.
            val memberProfile = payload.memberProfiles.firstOrNull { it.id == review.memberId }
            val treatmentReviewAttribute = payload.treatmentReviewAttributes.filter { it.treatmentReviewId == reviewId }
            val reviewStat = payload.treatmentReviewStats.firstOrNull { reviewId == it.treatmentReviewId }
            val hospital = payload.hospitals.firstOrNull { review.hospitalId == it.id }
            val reviewComment = payload.treatmentReviewHospitalComments.firstOrNull { reviewId == it.treatmentReviewId }
            val salesEvent = payload.salesEvents.firstOrNull { review.salesEventId == it.id }
            val salesProducts = payload.salesProducts.filter { review.salesProductIds.contains(it.id) }
            // Scrap and like are true when any scrap or like record points at this review's id.
            val scrapIt = payload.treatmentReviewScraps.any { reviewId == it.treatmentReviewId }
            val likeIt = payload.treatmentReviewLikes.any { reviewId == it.treatmentReviewId }
            // The payload holds a single confirm object, so its status, if present, becomes the
            // approveStatus of every review in the list.
            val treatmentReviewConfirm = payload.treatmentReviewConfirm
            val representativeSalesProduct = payload.salesProducts.firstRepresentativeSalesProduct(
                representativeSalesProductId = salesEvent?.representativeSalesProductId ?: 0L
            )
            val commonReviewProperty = createCommonReviewProperty(
                salesEvent = salesEvent,
                representativeSalesProduct = representativeSalesProduct,
                hospital = hospital,
                attributes = treatmentReviewAttribute
            )
            contents += createReviewContent(
                review = review,
                treatmentReviewConfirm = null,
                approveStatus = treatmentReviewConfirm?.status,
                member = memberProfile,
                isLiked = likeIt,
                stat = reviewStat,
                isScraped = scrapIt,
                attributes = treatmentReviewAttribute,
                hospital = hospital,
                reviewComment = reviewComment,
                salesEvent = salesEvent,
                salesProducts = salesProducts,
                reviewId = reviewId,
                commonReviewProperty = commonReviewProperty,
                removeable = false,
                modifiable = false
            )
        }
        // toList returns a read-only copy, so callers cannot change the builder list.
        return contents.toList()
    }

    /**
     * Collects hospital-level attribution fields. hospitalOpenYn and hospitalPremium receive the
     * template values as they are, unlike convertReview, which turns them into "Y" or "N" strings.
     * Every input may be null, and each missing input gives a null field.
     */
    private fun createExceptBrazeProperty(
        hospital: HospitalTemplate?,
        badges: List<String>?,
        hospitalSubject: List<String>?,
        representativeSalesProduct: SalesProductTemplate?
    ): ExceptBrazeEventProperty {
        return ExceptBrazeEventProperty(
            hospitalSubject = hospitalSubject,
            hospitalOpenYn = hospital?.manages,
            hospitalPremium = hospital?.premium,
            hospitalBadges = badges,
            treatmentEventServeCount = representativeSalesProduct?.treatmentCount
        )
    }

    /**
     * The read flag is wrapped in MutableLiveData so the screen can mark a notification read in
     * place.
     */
    fun convert(payload: PayloadNotificationMap): List<NotificationContent> {
        return payload.notifications.map { noti ->
            NotificationContent(noti, MutableLiveData(noti.read))
        }
    }

    /**
     * Wraps each cluster template as it is; a null payload or cluster list gives an empty list.
     */
    fun convert(payload: PayloadHospitalClusterMap?): List<HospitalClusterContent> {
        val clusters = payload?.clusters ?: emptyList()
        return clusters.map { clusterTemplate ->
            HospitalClusterContent(clusterTemplate)
        }
    }

    /**
     * Great-circle distance in meters by the haversine formula on a sphere of radius R, truncated
     * to Int. Two points 0.01 degrees of latitude apart on the same meridian give dLat =
     * 0.00017453 rad, a = 7.615e-9, asin(sqrt(a)) = 8.7266e-5, and 2 * R * 8.7266e-5 = 1112.26,
     * returned as 1112.
     */
    private fun getDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Int {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)

        // The longitude term is scaled by the cosine of both latitudes, so the same longitude gap
        // counts for less near the poles.
        val a = sin(dLat / 2).pow(2) + sin(dLng / 2).pow(2) * cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2))

        // toInt drops the fraction toward zero, so 999.9 m yields 999 and stays in the meter
        // format.
        return (2 * R * asin(sqrt(a))).toInt()
    }

    /**
     * Builds the full event attribution property. Price falls back to 0 while name and id stay
     * null when there is no representative product; category1st and category2nd are the first two
     * product categories, null when there are fewer.
     */
    private fun createCommonEventProperty(
        event: SalesEventTemplate,
        representativeSalesProduct: SalesProductTemplate?,
        hospital: HospitalTemplate,
        solutionTagIds: List<Long>?,
        solutionTags: List<String>?,
        troubleTagIds: List<Long>?,
        troubleTagCodes: List<String>?,
        stat: SalesEventStatTemplate?,
        queryKeyword: String?
    ): CommonEventProperty {
        return CommonEventProperty(
            treatmentEventName = event.name,
            treatmentEventPrice = representativeSalesProduct?.price ?: 0,
            treatmentEventId = event.id,
            treatmentName = representativeSalesProduct?.name,
            treatmentId = representativeSalesProduct?.id,
            hospitalName = hospital.name,
            hospitalId = hospital.id,
            hospitalLandmark = hospital.landmark,
            place = hospital.place,
            solutionTags = solutionTags,
            solutionIds = solutionTagIds,
            troubleIds = troubleTagIds,
            troubleTags = troubleTagCodes,
            treatmentEventScoreAvg = stat?.starPointAverage,
            category1st = representativeSalesProduct?.categories?.firstOrNull(),
            category2nd = representativeSalesProduct?.categories?.getOrNull(1),
            imageUrl = event.thumbnailImage.image,
            keyword = queryKeyword
        )
    }

    /**
     * Hospital-only overload used for hospital screens; fields not named here keep whatever
     * defaults CommonEventProperty declares.
     */
    private fun createCommonEventProperty(hospital: HospitalTemplate?): CommonEventProperty {
        return CommonEventProperty(
            hospitalName = hospital?.name,
            hospitalId = hospital?.id,
            hospitalLandmark = hospital?.landmark,
            place = hospital?.place
        )
    }

    /**
     * Solution tags are flattened from all attributes and reduced to their values; a tag listed
     * under two attributes appears twice.
     */
    private fun createCommonReviewProperty(
        salesEvent: SalesEventTemplate?,
        representativeSalesProduct: SalesProductTemplate?,
        hospital: HospitalTemplate?,
        attributes: List<TreatmentReviewAttributeTemplate>
    ): CommonReviewProperty {
        return CommonReviewProperty(
            treatmentEventName = salesEvent?.name,
            treatmentEventId = salesEvent?.id,
            treatmentName = representativeSalesProduct?.name,
            treatmentId = representativeSalesProduct?.id,
            hospitalId = hospital?.id,
            solutionTags = attributes.flatMap { it.solutionTags }.map { it.value }.toList()
        )
    }

    /**
     * Builds the scrap attribution with list fields joined by commas: ids [3, 7] become "3,7", an
     * empty list becomes "" and a null list stays null. treatmentId comes from the event's
     * representativeTreatmentId, not the product id.
     */
    private fun createAppsflyerProperty(
        event: SalesEventTemplate,
        representativeSalesProduct: SalesProductTemplate?,
        hospital: HospitalTemplate,
        solutionTagIds: List<Long>?,
        solutionTags: List<String>?,
        troubleTagIds: List<Long>?,
        troubleTagCodes: List<String>?
    ): AppsFlyerScrapProperty {
        return AppsFlyerScrapProperty(
            af_content = event.name,
            af_price = representativeSalesProduct?.price,
            af_content_id = event.id,
            af_content_type = representativeSalesProduct?.name,
            af_currency = representativeSalesProduct?.currency,
            hospitalName = hospital.name,
            hospitalId = hospital.id,
            hospitalLandmark = hospital.landmark,
            place = hospital.place,
            treatmentId = event.representativeTreatmentId,
            solutionTags = solutionTags?.joinToString(","),
            solutionIds = solutionTagIds?.joinToString(","),
            troubleIds = troubleTagIds?.joinToString(","),
            troubleTags = troubleTagCodes?.joinToString(",")
        )
    }

    /**
     * Builds a ReviewContent, taking the confirm object's value for each field when it is non-null
     * and the review's value otherwise. The fallback works field by field, so a confirm object
     * with contents but no tip yields confirm contents with the review's tip.
     */
    private fun createReviewContent(
        review: TreatmentReviewTemplate,
        treatmentReviewConfirm: TreatmentReviewConfirmsTemplate?,
        approveStatus: ApproveStatusType?,
        member: MemberProfileTemplate?,
        isLiked: Boolean,
        stat: TreatmentReviewStatTemplate?,
        isScraped: Boolean,
        attributes: List<TreatmentReviewAttributeTemplate>,
        hospital: HospitalTemplate?,
        reviewComment: TreatmentReviewHospitalCommentTemplate?,
        salesEvent: SalesEventTemplate?,
        salesProducts: List<SalesProductTemplate>?,
        reviewId: Long,
        commonReviewProperty: CommonReviewProperty,
        removeable: Boolean?,
        modifiable: Boolean?,
    ): ReviewContent {
        val evaluationContent = treatmentReviewConfirm?.evaluationContents ?: review.evaluationContents
        val reviewContents = treatmentReviewConfirm?.contents ?: review.contents
        val reviewTip = treatmentReviewConfirm?.tip ?: review.tip
        val starPoint = treatmentReviewConfirm?.starPoint ?: review.starPoint
        val images = treatmentReviewConfirm?.images ?: review.images
        val createdAt = treatmentReviewConfirm?.createdAt ?: review.createdAt
        // The confirm object's timestamp field is named updateAt while the review's is updatedAt;
        // both feed the same output.
        val updatedAt = treatmentReviewConfirm?.updateAt ?: review.updatedAt

        // evaluationContentType is a random element of the list via shuffled(), so two conversions
        // of the same review can show different values, and it is null for an empty list. A
        // missing member gives nickname "" and reviewer id -1. The impression property has no
        // index, so exposureRank is null for reviews.
        return ReviewContent(
            id = review.id,
            skinType = review.skinType,
            nickName = member?.profileId ?: "",
            reviewerId = member?.id ?: -1L,
            age = review.age,
            sex = review.sex,
            evaluationContentType = evaluationContent.shuffled().firstOrNull(),
            evaluationContentTypeList = evaluationContent,
            images = images,
            tip = reviewTip,
            rating = starPoint.toInt(),
            likeScrap = ReviewContent.ReviewSocialStat(
                isLike = isLiked,
                likeCount = stat?.likeCount ?: 0,
                isScrap = isScraped,
                scrapCount = stat?.scrapCount ?: 0
            ),
            reviewContents = reviewContents,
            isTranslationContents = review.translate,
            contentsLanguage = review.contentsLanguage,
            treatments = attributes.flatMap { it.treatments }.toList(),
            solutionTags = attributes.flatMap { it.solutionTags }.toList(),
            reviewDate = createdAt.parseOffsetDateTime(),
            reviewUpdateDate = updatedAt.parseOffsetDateTime(),
            reviewType = review.type,
            hospital = hospital,
            hospitalComment = reviewComment,
            salesEvent = salesEvent,
            salesProducts = salesProducts,
            status = approveStatus,
            reviewEvent = ReviewEventMapModel(
                reviewId = reviewId,
                reviewType = review.type,
                treatmentContents = review.treatmentContents,
                useAt = review.useAt?.parseOffsetDateTime(),
                salesEvent = salesEvent,
                salesProduct = salesProducts,
                hospital = hospital,
                hospitalComment = reviewComment
            ).toReviewEvent(),
            report = review.report,
            commonReviewProperty = commonReviewProperty,
            treatmentReviewConfirm = treatmentReviewConfirm,
            removable = removeable,
            modifiable = modifiable,
            rejectReasonType = treatmentReviewConfirm?.rejectReason,
            verbose = treatmentReviewConfirm?.verbose,
            ref = salesEvent?.ref,
            impressionProperty = createImpressionProperty(
                hospital = hospital,
                event = salesEvent
            ),
        )
    }

    /**
     * All arguments default to null, so callers that pass only a hospital and event get a null
     * exposureRank.
     */
    private fun createImpressionProperty(
        index: Int? = null,
        hospital: HospitalTemplate? = null,
        event: SalesEventTemplate? = null,
    ): ImpressionProperty {

        return ImpressionProperty(
            hospitalId = hospital?.id,
            hospitalName = hospital?.name,
            treatmentEventId = event?.id,
            treatmentEventName = event?.name,
            exposureRank = index
        )
    }

    /**
     * Builds the blocked member list, one entry per report; the id is the reported member's id,
     * and the nickname is "" when no profile matches.
     */
    fun convertBlock(payload: PayloadReportMemberMap): List<BlockContentModel> {
        return payload.memberReports.map { member ->
            val memberProfile = payload.memberProfiles.firstOrNull {
                it.id == member.memberId
            }
            BlockContentModel(
                id = member.memberId,
                nickName = memberProfile?.profileId ?: "",
                reportAt = member.reportAt
            )
        }
    }

    /**
     * Builds write-review entries from writable records. The event comes from the writable's
     * salesEventId, while the hospital is found through the reservation's hospitalId, so a missing
     * reservation also leaves the hospital null.
     */
    fun convertReview(payload: PayloadWritableReviewMap, metasMap: MetasMap?): List<WriteReviewContent> {
        val contents = mutableListOf<WriteReviewContent>()
        payload.treatmentReviewsWritables.forEach { witableReview ->
            val salesEvent = payload.salesEvents.firstOrNull { it.id == witableReview.salesEventId }
            val reservation = payload.reservations.firstOrNull { it.id == witableReview.reservationId }
            val hospital = payload.hospitals.firstOrNull { it.id == reservation?.hospitalId }
            // Every product of the event is listed as an option, not only the ones bought; with no
            // event the list is empty.
            val salesProducts = payload.salesProducts.filter { salesProduct ->
                salesEvent != null && salesProduct.salesEventId == salesEvent.id
            }
            // Options are (name, price) pairs with the price widened to Long.
            val reductions = salesProducts.map {
                it.name to it.price.toLong()
            }
            val salesEventStat = payload.salesEventStats.firstOrNull {
                salesEvent != null && it.salesEventId == salesEvent.id
            }
            // ticketIds for the property come from this lookup, which matches the same
            // reservationId as reservation above.
            val reservationTemplate = payload.reservations.firstOrNull { it.id == witableReview.reservationId }

            val _solutionTag =
                metasMap?.findSolutionTags(salesEvent?.representativeSolutionTagIds)?.map { it.value }
            val _troubleTag =
                metasMap?.findTroubleCategories(salesEvent?.representativeTroubleCategoryIds)?.map { it.type.value }
            // -1L is passed as the hospital id when there is no reservation.
            val _subjects = metasMap?.findHospitalSubject(reservation?.hospitalId ?: -1L)?.subjects?.map {
                it.code
            }
            // The representative product here is simply the event's first product in payload
            // order.
            val _representativeSalesProduct = salesProducts.firstOrNull()

            // hospitalOpenYn and hospitalPremium are "Y" only when the flag is exactly true, so a
            // missing hospital gives "N" for both.
            val writeReviewProperty = WriteReviewProperty(
                treatmentName = salesEvent?.name,
                treatmentEventScoreAvg = salesEventStat?.starPointAverage,
                solutionTags = _solutionTag,
                solutionIds = salesEvent?.representativeSolutionTagIds,
                ticketIds = reservationTemplate?.ticketIds,
                troubleIds = salesEvent?.representativeTroubleCategoryIds,
                troubleTags = _troubleTag,
                hospitalName = hospital?.name,
                hospitalId = reservation?.hospitalId,
                hospitalLandmark = hospital?.landmark,
                place = hospital?.place,
                hospitalSubject = _subjects,
                hospitalOpenYn = if (hospital?.manages == true) "Y" else "N",
                hospitalPremium = if (hospital?.premium == true) "Y" else "N",
                treatmentEventName = _representativeSalesProduct?.name,
                treatmentEventPrice = _representativeSalesProduct?.price,
                treatmentEventId = _representativeSalesProduct?.salesEventId,
                treatmentId = salesEvent?.id,
            )
            // With no event, the entry gets event id -1L, an empty name and trashEvent true; the
            // hospital name falls back to "". viewType WRITABLE separates these entries from the
            // MY entries built by the PayloadMyReviewMap overload.
            contents += WriteReviewContent(
                require = WriteReviewContent.WriteReviewRequiredContents(
                    reviewId = witableReview.id,
                    eventId = salesEvent?.id ?: -1L,
                    eventName = salesEvent?.name ?: "",
                    eventImage = salesEvent?.thumbnailImage,
                    hospitalName = hospital?.name ?: "",
                    eventProductIds = salesProducts.map { it.id }
                ),
                option = WriteReviewContent.WriteReviewAdditionalContents(
                    eventOptions = reductions,
                    rewardExpireAt = witableReview.rewardExpireAt,
                    writableExpireAt = witableReview.writableExpireAt,
                    trashEvent = salesEvent?.trash ?: true,
                    firstWritable = witableReview.firstWritable,
                    property = writeReviewProperty,
                    useAt = witableReview.useAt?.parseOffsetDateTime(),
                    createAt = witableReview.createdAt.parseOffsetDateTime(),
                    viewType = WriteReviewContent.WriteReviewViewType.WRITABLE,
                    ref = salesEvent?.ref
                ),
            )
        }
        return contents
    }

    /**
     * Maps a member to user attribution fields. The user id is left-padded with zeros to five
     * digits: id 42 becomes "00042" and 123456 stays "123456"; ids of zero or less give null. Sex
     * is the enum name in upper case, and birthdate fills both dob and userBirthAt.
     */
    fun convert(memberTemplate: MemberTemplate): UserProperty {
        return UserProperty(
            userId = if (memberTemplate.id > 0) { memberTemplate.id.toString().padStart(5, '0') } else null,
            email = memberTemplate.email,
            phoneNumber = memberTemplate.cellPhone,
            userName = memberTemplate.name,
            userNickname = memberTemplate.profileId,
            userSex = memberTemplate.sex.name.uppercase(),
            dob = memberTemplate.birthdate,
            userBirthAt = memberTemplate.birthdate,
            homeCountryCode = memberTemplate.homeCountryCode,
        )
    }

    /**
     * Same mapping as the single-argument overload plus the two reward counts from the summary;
     * userBirthAt is not set here.
     */
    fun convert(memberTemplate: MemberTemplate, summaryTemplate: MemberServiceSummaryTemplate): UserProperty {
        return UserProperty(
            userId = if (memberTemplate.id > 0) { memberTemplate.id.toString().padStart(5, '0') } else null,
            email = memberTemplate.email,
            phoneNumber = memberTemplate.cellPhone,
            userName = memberTemplate.name,
            userNickname = memberTemplate.profileId,
            userSex = memberTemplate.sex.name.uppercase(),
            dob = memberTemplate.birthdate,
            rewardableTreatmentReviewCount = summaryTemplate.rewardableTreatmentReviewCount,
            rewardableMaxTreatmentReviewPoint = summaryTemplate.rewardableMaxTreatmentReviewPoint,
            homeCountryCode = memberTemplate.homeCountryCode,
        )
    }

    /**
     * Builds event cards for lists and search results; queryKeyword is forwarded into the common
     * property only. A null payload or empty event list returns an empty list.
     */
    fun convertEventItem(payload: PayloadEventMap?, metasMap: MetasMap?, queryKeyword: String? = null): List<EventContentModel> {
        // Hospitals for which no subject metadata was found
        val hospitalIdsWithoutSubjects = mutableListOf<Long>()
        if (payload?.salesEvents == null || payload.salesEvents.isEmpty()) return emptyList()
        val contents = mutableListOf<EventContentModel>()
        payload.salesEvents.forEachIndexed { index, salesEvent ->
            val hospital = payload.hospitals.first { salesEvent.hospitalId == it.id }
            // The representative product is chosen by the firstRepresentativeSalesProduct
            // extension from the payload's product list.
            val salesProduct = payload.salesProducts.firstRepresentativeSalesProduct(
                representativeSalesProductId = salesEvent.representativeSalesProductId
            )
            val salesEventStat = payload.salesEventStats.firstOrNull { it.salesEventId == salesEvent.id }
            val hospitalBadge = payload.hospitalBadges?.firstOrNull { it.hospitalId == salesEvent.hospitalId }

            // The scrap state is true when any scrap record names this event.
            val scrapIt = payload.salesEventScraps.any { salesEvent.id == it.salesEventId }

            val _solutionTag =
                metasMap?.findSolutionTags(salesEvent.representativeSolutionTagIds)?.map { it.value }
            val _hospitalSubjects = metasMap?.findHospitalSubject(hospital.id)?.subjects?.map { it.code }

            if (_hospitalSubjects == null) {
                hospitalIdsWithoutSubjects.add(hospital.id)
            }
            val searchSolutionTags = metasMap?.findSolutionTags(salesEvent.representativeSolutionTagIds)
                ?.map { it.id }
            val troubleTagIds =
                metasMap?.findTroubleCategories(salesEvent.representativeTroubleCategoryIds)
                    ?.map { it.type.id }
            val troubleTagCodes =
                metasMap?.findTroubleCategories(salesEvent.representativeTroubleCategoryIds)
                    ?.map { it.type.code }
            val appsflyerProperty = createAppsflyerProperty(
                event = salesEvent,
                representativeSalesProduct = salesProduct,
                hospital = hospital,
                solutionTagIds = searchSolutionTags,
                solutionTags = _solutionTag,
                troubleTagIds = troubleTagIds,
                troubleTagCodes = troubleTagCodes
            )
            val commonEventProperty = createCommonEventProperty(
                event = salesEvent,
                representativeSalesProduct = salesProduct,
                hospital = hospital,
                solutionTagIds = searchSolutionTags,
                solutionTags = _solutionTag,
                troubleTagIds = troubleTagIds,
                troubleTagCodes = troubleTagCodes,
                stat = salesEventStat,
                queryKeyword = queryKeyword
            )
            val exceptBrazeProperty = createExceptBrazeProperty(
                hospital = hospital,
                badges = hospitalBadge?.badges?.map { it.code },
                hospitalSubject = _hospitalSubjects,
                representativeSalesProduct = salesProduct
            )
            // Event badges are matched by salesEventId; events without a record get an empty badge
            // list.
            val salesEventBadge = payload.salesEventBadges.firstOrNull { it.salesEventId == salesEvent.id }
            val badges = salesEventBadge?.badges?.map {
                EventContentModel.EventBadge(
                    eventId = salesEvent.id,
                    id = it.id,
                    badgeType = EventBadgeType.find(it.code),
                    value = it.value
                )
            } ?: emptyList()

            val promotionProperty = createImpressionProperty(
                index,
                hospital,
                salesEvent
            )
            // Here ratings stay null without a stat rather than 0f, reviewContent is always "",
            // and a null view becomes false.
            contents += EventContentModel(
                solutionTagId = -1L,
                title = salesEvent.name,
                hospitalName = hospital.name,
                landmarkName = hospital.landmark,
                hospitalLocation = hospital.location,
                image = salesEvent.thumbnailImage,
                discountType = salesProduct?.discountType ?: SalesProductDiscountType.NONE,
                discountPrice = salesProduct?.discountPrice ?: 0,
                salePrice = salesProduct?.price ?: 0,
                ratings = salesEventStat?.starPointAverage,
                reviewContent = "",
                eventId = salesEvent.id,
                hospitalId = hospital.id,
                reviewCount = salesEventStat?.totalReviewCount ?: 0,
                scrapCount = salesEventStat?.scrapCount ?: 0,
                statId = salesEventStat?.id,
                attributionCommonEventProperty = commonEventProperty,
                attributionExceptBrazeEventProperty = exceptBrazeProperty,
                appsFlyerScrapProperty = appsflyerProperty,
                isScrapState = MutableStateFlow(scrapIt),
                trash = salesEvent.trash,
                view = salesEvent.view ?: false,
                ref = salesEvent.ref,
                impressionProperty = promotionProperty,
                badges = badges,
                badgeVisible = EventContentModel.makeBadgeVisible(
                    salesEvent,
                    hospitalBadge,
                    badges
                )
            )
        }

        return contents.toList()
    }

    /**
     * Builds event cards from trouble-tag recommendations. Each recommendation carries its own
     * event, product list and solutionTagId, and the first review for the event, if any, supplies
     * reviewContent. Metadata lookups are done once and reused for ids, values and codes.
     */
    fun convertTroubleEventItem(payload: TroublesTagsPayloadMap, metasMap: MetasMap?): List<EventContentModel> {
        val contents = mutableListOf<EventContentModel>()
        payload.recommends.forEachIndexed { index, recommendsTemplate ->
            val salesEvent = recommendsTemplate.salesEvent
            // The representative product is chosen only from this recommendation's own products,
            // not from a shared payload list.
            val salesProduct = recommendsTemplate.salesProducts.firstRepresentativeSalesProduct(
                representativeSalesProductId = salesEvent.representativeSalesProductId
            )
            val salesEventId = recommendsTemplate.salesEvent.id
            // first throws NoSuchElementException when the event's hospital is missing from the
            // payload.
            val hospital = payload.hospitals.first { salesEvent.hospitalId == it.id }
            // reviewContent uses the first review in payload order with this event id, or "" when
            // none exists.
            val treatmentReview = payload.treatmentReviews.firstOrNull { it.salesEventId == salesEventId }
            val salesEventStat = payload.salesEventStats.firstOrNull { it.salesEventId == salesEventId }
            val scrapIt = payload.salesEventScraps.any { salesEventId == it.salesEventId }

            val hospitalBadge = payload.hospitalBadges?.firstOrNull { it.hospitalId == salesEvent.hospitalId }

            val _solutionTag = metasMap?.findSolutionTags(salesEvent.representativeSolutionTagIds)
            val searchSolutionTags = _solutionTag
                ?.map { it.id }
            val searchSolutionTagList = _solutionTag?.map { it.value }

            val troubleCategoryList = metasMap?.findTroubleCategories(salesEvent.representativeTroubleCategoryIds)

            val troubleTagIds = troubleCategoryList?.map { it.type.id }
            val troubleTagCodes = troubleCategoryList?.map { it.type.code }
            val troubleTagList = troubleCategoryList?.map { it.type.value }

            val _hospitalSubjects = metasMap?.findHospitalSubject(hospital.id)?.subjects?.map { it.code }

            val appsflyerProperty = createAppsflyerProperty(
                event = salesEvent,
                representativeSalesProduct = salesProduct,
                hospital = hospital,
                solutionTagIds = searchSolutionTags,
                solutionTags = searchSolutionTagList,
                troubleTagIds = troubleTagIds,
                troubleTagCodes = troubleTagCodes
            )
            val commonEventProperty = createCommonEventProperty(
                event = salesEvent,
                representativeSalesProduct = salesProduct,
                hospital = hospital,
                solutionTagIds = searchSolutionTags,
                solutionTags = searchSolutionTagList,
                troubleTagIds = troubleTagIds,
                troubleTagCodes = troubleTagCodes,
                stat = salesEventStat,
                queryKeyword = null
            )
            val exceptBrazeProperty = createExceptBrazeProperty(
                hospital = hospital,
                badges = hospitalBadge?.badges?.map { it.code },
                hospitalSubject = _hospitalSubjects,
                representativeSalesProduct = salesProduct

            )
            val promotionProperty = createImpressionProperty(
                index,
                hospital,
                salesEvent
            )
            val salesEventBadge = payload.salesEventBadges.firstOrNull { it.salesEventId == salesEvent.id }
            val badges = salesEventBadge?.badges?.map {
                EventContentModel.EventBadge(
                    eventId = salesEvent.id,
                    id = it.id,
                    badgeType = EventBadgeType.find(it.code),
                    value = it.value
                )
            } ?: emptyList()


            // solutionTagId comes from the recommendation, so cards can be grouped by tag; the
            // other list builders pass -1L.
            contents += EventContentModel(
                solutionTagId = recommendsTemplate.solutionTagId,
                title = recommendsTemplate.salesEvent.name,
                hospitalName = hospital.name,
                landmarkName = hospital.landmark,
                hospitalLocation = hospital.location,
                image = recommendsTemplate.salesEvent.thumbnailImage,
                discountType = salesProduct?.discountType ?: SalesProductDiscountType.NONE,
                discountPrice = salesProduct?.discountPrice ?: 0,
                salePrice = salesProduct?.price ?: 0,
                ratings = salesEventStat?.starPointAverage,
                reviewContent = treatmentReview?.contents ?: "",
                eventId = salesEventId,
                hospitalId = hospital.id,
                reviewCount = salesEventStat?.totalReviewCount ?: 0,
                scrapCount = salesEventStat?.scrapCount ?: 0,
                statId = salesEventStat?.id,
                attributionCommonEventProperty = commonEventProperty,
                attributionExceptBrazeEventProperty = exceptBrazeProperty,
                appsFlyerScrapProperty = appsflyerProperty,
                isScrapState = MutableStateFlow(scrapIt),
                trash = salesEvent.trash,
                view = salesEvent.view ?: false,
                ref = salesEvent.ref,
                impressionProperty = promotionProperty,
                badges = badges,
                badgeVisible = EventContentModel.makeBadgeVisible(
                    salesEvent,
                    hospitalBadge,
                    badges
                )
            )

        }
        return contents.toList()
    }

    /**
     * Builds video items. A null payload or null video list gives an empty list; each video gets
     * its first matching stat and a scrap flag that is true when any scrap names it.
     */
    fun convert(payload: PayloadTvMap?): List<TvContent> {
        val tvs = payload?.tvs ?: return emptyList()
        return tvs.map { tv ->
            TvContent(
                tv = tv,
                stat = payload.tvStats.firstOrNull { it.tvId == tv.id },
                isScrap = MutableStateFlow(payload.tvScraps.any { it.tvId == tv.id }),
                commonTvProperty = CommonTvProperty(
                    tvTitle = tv.subject,
                    tvId = tv.id,
                    tvRunningTime = tv.playTime,
                    tvCreatedAt = tv.createdAt
                )
            )
        }
    }

    /**
     * Builds question items with their reply, hospital, event, representative product and conceal
     * state.
     */
    fun convertQuestion(payload: PayloadQuestionMap): List<QuestionContentModel> {
        return payload.questions.map {
            val reply = payload.replies.firstOrNull { r -> r.questionId == it.id }
            val hospital = payload.hospitals.firstOrNull { h -> h.id == it.hospitalId }
            val salesEvent = payload.salesEvents.firstOrNull { s -> s.id == it.salesEventId }

            val representativeSalesProduct = payload.salesProducts.firstRepresentativeSalesProduct(
                representativeSalesProductId = salesEvent?.representativeSalesProductId ?: 0L
            )
            val contentConceal = payload.contentConceals.firstOrNull { conceal ->
                it.id == conceal.refId
            }

            // isWait is true when there is no reply or its contents are empty. isUpdateContents
            // compares the reply's createdAt and updatedAt, so without a reply both are null and
            // it is false. A conceal record is matched by refId to the question id.
            QuestionContentModel(
                id = it.id,
                questionContent = it.contents,
                isWait = reply?.contents.isNullOrEmpty(),
                questionAt = it.updatedAt,
                replyContent = reply?.contents ?: "",
                hospitalName = hospital?.name ?: "",
                landmarkName = hospital?.landmark ?: "",
                replyAt = reply?.updatedAt,
                imageTemplate = salesEvent?.thumbnailImage,
                eventId = salesEvent?.id ?: -1,
                productTemplate = representativeSalesProduct,
                questionConceal = if (contentConceal != null) QuestionConceal(id = contentConceal.id, verbose = contentConceal.verbose) else null,
                isUpdateContents = reply?.createdAt != reply?.updatedAt,
                ref = salesEvent?.ref
            )
        }
    }

    /**
     * Every coupon gets the same available flag. isExclusive is true when any issue condition for
     * this coupon has type FRAY_HOSPITAL_ID.
     */
    fun convert(available: Boolean, payload: PayloadCouponMap): List<CouponContent> {
        return payload.coupons.map { coupon ->
            val isExclusive = payload.couponIssueConditions.any {
                it.couponId == coupon.id && it.type == CouponConditionType.FRAY_HOSPITAL_ID
            }
            CouponContent(
                available,
                isExclusive,
                coupon
            )
        }
    }

    /**
     * Each interest starts unselected, whatever the caller chose before.
     */
    fun convertInterestProperties(payload: List<PropertiesTemplate>): List<InterestContentModel> {
        return payload.map {
            InterestContentModel(
                id = it.id,
                name = it.name,
                isSelected = false,
                properties = it.properties
            )
        }
    }

    /**
     * Each region filter starts unselected and keeps its property list.
     */
    fun convertPlaceProperties(payload: List<PropertiesTemplate>): List<RegionFilterModel> {
        return payload.map {
            RegionFilterModel(
                id = it.id,
                name = it.name,
                isSelect = false,
                properties = it.properties
            )
        }
    }

    /**
     * Builds cash history items. The order is matched by the cash record's refId, and the refund
     * status by its selsaDexId; a missing order gives empty code text, and a missing refund gives
     * empty strings and zero amounts.
     */
    fun convert(payload: PayloadCashMap): List<SelsaDexUiModel> {
        return payload.systemCashes.map { cash ->
            val order = payload.orders.firstOrNull { it.id == cash.refId }
            val refundStatus = payload.selsaDexRefundStatuses?.firstOrNull { it.selsaDexId == cash.id }
            SelsaDexUiModel(
                id = cash.id,
                title = cash.title,
                description = order?.code ?: "",
                type = cash.type,
                properties = cash.properties,
                selsaDex = cash.selsaDex,
                createAt = cash.createdAt,
                expiredAt = cash.expiredAt,
                orderModel = SelsaDexUiModel.OrderModel(
                    orderId = order?.id,
                    orderCode = order?.code ?: ""
                ),
                refundModel = SelsaDexUiModel.RefundModel(
                    bank = refundStatus?.bank?.name ?: "",
                    account = refundStatus?.account ?: "",
                    refundSelsaDex = refundStatus?.refundSelsaDex ?: 0,
                    refundFee = refundStatus?.refundFee ?: 0
                )
            )
        }
    }

    /**
     * first throws NoSuchElementException when a reply's promotion is missing from the payload.
     */
    fun convertPromotionReplyContent(payload: PromotionReplyMap): List<PromotionReplyContent> {
        return payload.promotionReplies.map {
            val promotion = payload.promotions.first { promotion -> promotion.id == it.promotionId }
            PromotionReplyContent(
                id = it.id,
                title = promotion.title,
                thumbnail = promotion.image,
                ago = it.updatedAt,
                reply = it.contents,
                promotionId = it.promotionId
            )
        }
    }

    /**
     * Builds reservation items. Tickets come from the reservation's ticketIds and events from
     * those tickets; the badge and product list are taken from the last matching event in payload
     * order.
     */
    fun convert(payload: PayloadReservationMap): List<ReservationContent> {
        val contents = mutableListOf<ReservationContent>()
        payload.reservations.forEach { reservation ->
            val tickets = payload.tickets.filter { reservation.ticketIds.contains(it.id) }
            val writableReviews = payload.treatmentReviewsWritables.filter { it.reservationId == reservation.id }
            val ticketSalesEventIds = tickets.map { it.salesEventId }
            val ticketSalesEvents = payload.salesEvents.filter { it.id in ticketSalesEventIds }
            // first throws NoSuchElementException when the reservation's hospital is not in the
            // payload.
            val ticketHospital = payload.hospitals.first { it.id == reservation.hospitalId }
            // last() throws NoSuchElementException when none of the reservation's tickets match an
            // event in the payload, so a reservation needs at least one ticket with a known event.
            val ticketHospitalBadge = payload.hospitalBadges?.firstOrNull { it.hospitalId == ticketSalesEvents.last().hospitalId }
            val salesProducts = payload.salesProducts.filter { ticketSalesEvents.last().id == it.salesEventId }
            // monopolyYn comes from the hospital's todayReservation setting and is false when the
            // hospital has no config.
            val reservationSetting = payload.reservationHospitalConfigs.firstOrNull { it.hospitalId == ticketHospital.id }
            val ticketContentModels = convertTicket(tickets, ticketSalesEvents, salesProducts, ticketHospital)
            contents += ReservationContent(
                id = reservation.id,
                hospitalId = reservation.hospitalId,
                hospitalCallmix = ticketHospital.callMix,
                code = reservation.code,
                status = reservation.status,
                cancelReason = reservation.cancelReason,
                memo = reservation.memo,
                preliminaryQuestionnaire = reservation.preliminaryQuestionnaire,
                ticketIds = reservation.ticketIds,
                at = reservation.at,
                hospitalName = ticketHospital.name,
                tickets = ticketContentModels,
                mobileYn = ticketHospitalBadge?.mobileYn() ?: false,
                salesEvents = ticketSalesEvents,
                salesProductIds = tickets.firstOrNull()?.salesProductIds,
                salesProductNames = salesProducts.map { it.name },
                salesProduct = salesProducts,
                hospital = ticketHospital,
                reviewWritables = writableReviews,
                monopolyYn = reservationSetting?.todayReservation ?: false
            )
        }
        return contents.toList()
    }

    /**
     * Same mapping for a single reservation with its hospital given directly; mobileYn and
     * monopolyYn are fixed to false, and last() throws when no ticket event is found.
     */
    fun convert(payload: PayloadSingleReservationMap): ReservationContent {
        val reservation = payload.reservation
        val tickets = payload.tickets.filter { reservation.ticketIds.contains(it.id) }
        val writableReviews = payload.treatmentReviewsWritables.filter { it.reservationId == reservation.id }
        // Keeps the events whose id appears among the tickets' salesEventIds.
        val ticketSalesEvents = payload.salesEvents.filter { it.id in tickets.map { ticket -> ticket.salesEventId } }
        val ticketHospital = payload.hospital
        val salesProducts = payload.salesProducts.filter { it.salesEventId == ticketSalesEvents.last().id }
        val ticketContentModels = convertTicket(tickets, ticketSalesEvents, salesProducts, ticketHospital)
        return ReservationContent(
            id = reservation.id,
            hospitalId = reservation.hospitalId,
            hospitalCallmix = payload.hospital.callMix,
            code = reservation.code,
            status = reservation.status,
            cancelReason = reservation.cancelReason,
            memo = reservation.memo,
            preliminaryQuestionnaire = reservation.preliminaryQuestionnaire,
            ticketIds = reservation.ticketIds,
            at = reservation.at,
            hospitalName = ticketHospital.name,
            tickets = ticketContentModels,
            mobileYn = false,
            salesEvents = ticketSalesEvents,
            salesProductIds = tickets.firstOrNull()?.salesProductIds,
            salesProductNames = salesProducts.map { it.name },
            salesProduct = salesProducts,
            hospital = ticketHospital,
            reviewWritables = writableReviews,
            monopolyYn = false
        )
    }

    /**
     * Builds ticket contents for a reservation. The callers pass only the products of one event,
     * and the first of those supplies price and treatment count for every ticket.
     */
    private fun convertTicket(
        tickets: List<TicketTemplate>,
        events: List<SalesEventTemplate>,
        products: List<SalesProductTemplate>,
        hospital: HospitalTemplate
    ): List<TicketContent> {
        return tickets.map { ticket ->
            val product = products.firstOrNull()
            // Uses the last event in the list with the ticket's salesEventId; last() throws
            // NoSuchElementException when none matches.
            val event = events.filter { ticket.salesEventId == it.id }.last()
            KLog.d("${event.name} image = ${event.thumbnailImage}")
            TicketContent(
                id = ticket.id,
                group = ticket.group,
                code = ticket.code,
                salesEventId = ticket.salesEventId,
                hospitalId = ticket.hospitalId,
                status = ticket.status,
                salesProductIds = ticket.salesProductIds,
                usedAt = ticket.usedAt,
                expireAt = ticket.expireAt,
                expireExtendable = ticket.expireExtendable,
                createdAt = ticket.createdAt,
                hospitalName = hospital.name,
                ticketTitle = ticket.name,
                productPrice = product?.price ?: 0,
                treatmentCount = product?.treatmentCount ?: 0,
                salesEvent = event,
                eventImage = event.thumbnailImage
            )
        }
    }

    /**
     * Each reason starts unchecked in a MutableLiveData, and isInput tells the screen to offer a
     * text field for it.
     */
    fun convertReason(payload: List<Codes.ResignReasonPayload>): List<ReasonModel> {
        return payload.map {
            ReasonModel(
                code = it.code,
                displayText = it.displayText,
                isInput = it.attribute.input,
                isCheck = MutableLiveData(false)
            )
        }
    }

    /**
     * Groups images by account and take date. If any group's account is missing, the non-local
     * return inside the inline map makes the whole method return an empty list, not only skip that
     * group.
     */
    fun convert(payload: FrayImage.Payload): List<IxviNix> {
        try {
            return payload.imageGroups.map {
                val account =
                    payload.memberFrayAccounts.firstOrNull { account -> it.memberFrayAccountId == account.id }
                        ?: let {
                            return emptyList()
                        }
                // An image belongs to a group when both its account id and its takeDate equal the
                // group's, so the same date under two accounts forms two groups.
                val imageList = payload.images
                    .filter { template -> it.memberFrayAccountId == template.memberFrayAccountId && it.takeDate == template.takeDate }
                IxviNix(
                    takeDate = it.takeDate,
                    hospitalId = account.hospitalId,
                    hospitalName = account.hospitalName,
                    accountId = account.id,
                    images = imageList.map {
                        // Every image is marked accessible and of original quality.
                        IxviNixImage(
                            type = IxviNixImageType.find(it.type),
                            image = ImageTemplate(
                                id = it.id,
                                image = it.image,
                                accessible = true,
                                isOriginalQuality = true
                            )
                        )
                    }
                )
            }
        } catch (e: Exception) {
            // Any exception while mapping is printed and reported, and the caller gets an empty
            // list instead of a crash.
            e.printStackTrace()
            try {
                // getInstance throws IllegalStateException when Firebase is not initialized, as in
                // unit tests; that case is ignored so the empty list is still returned.
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (ignored: IllegalStateException) {
            }
            return emptyList()
        }
    }

    /**
     * Builds a single group from the high-quality image payload. The take date is the first
     * image's, or "" when there are no images.
     */
    fun convert(payload: FrayHighQualityImage.Payload): IxviNix {
        val account = payload.memberFrayAccount
        val image = payload.memberFrayImages.firstOrNull()
        val takeDate = image?.takeDate ?: ""
        return IxviNix(
            takeDate = takeDate,
            hospitalId = account.hospitalId,
            hospitalName = account.hospitalName,
            accountId = account.id,
            images = payload.memberFrayImages.map {
                IxviNixImage(
                    type = IxviNixImageType.find(it.type),
                    image = ImageTemplate(
                        id = it.id,
                        image = it.image,
                        accessible = true,
                        isOriginalQuality = true
                    )
                )
            }
        )
    }

    fun convert(payload: PayloadConsultationsMap): List<ConsultationUiModel> {

        // Events and hospitals are indexed by their id; products are indexed by salesEventId, so
        // for an event with several products the last one in the list is the one kept.
        val salesEvents = payload.salesEvents.associateBy { salesEventTemplate: SalesEventTemplate ->
            salesEventTemplate.id
        }
        val salesProducts = payload.salesProducts.associateBy { salesProductTemplate: SalesProductTemplate ->
            salesProductTemplate.salesEventId
        }
        val hospitals = payload.hospitals.associateBy { hospitalTemplate: HospitalTemplate ->
            hospitalTemplate.id
        }

        // A missing event or hospital yields a null event or hospital, and a null product when the
        // event has no indexed product. Product names come from the consultation's own
        // salesProductIds, while the product's id and price come from the event-indexed product.
        return payload.salesEventConsultations.map { salesEventConsultationTemplate: SalesEventConsultationTemplate ->
            ConsultationUiModel(
                id = salesEventConsultationTemplate.id,
                event = salesEvents[salesEventConsultationTemplate.salesEventId]?.let { salesEventTemplate: SalesEventTemplate ->
                    ConsultationUiModel.Event(
                        id = salesEventTemplate.id,
                        name = salesEventTemplate.name,
                        view = salesEventTemplate.view ?: false,
                        trash = salesEventTemplate.trash,
                        order = salesEventTemplate.order,
                        image = salesEventTemplate.thumbnailImage,
                        ref = salesEventTemplate.ref
                    )
                },
                product = payload
                    .salesProducts.filter { salesProductTemplate: SalesProductTemplate ->
                        salesEventConsultationTemplate.salesProductIds.contains(salesProductTemplate.id)
                    }
                    .map { it.name }.let { treatmentNames: List<String> ->
                        salesProducts[salesEventConsultationTemplate.salesEventId]?.let { salesProductTemplate: SalesProductTemplate ->
                            ConsultationUiModel.Product(
                                id = salesProductTemplate.id,
                                price = salesProductTemplate.price,
                                productNames = treatmentNames
                            )
                        }
                    },
                hospital = hospitals[salesEventConsultationTemplate.hospitalId]?.let { hospitalTemplate: HospitalTemplate ->
                    ConsultationUiModel.Hospital(
                        id = hospitalTemplate.id,
                        name = hospitalTemplate.name,
                        landmark = hospitalTemplate.landmark
                    )
                },
                doctor = ConsultationUiModel.Doctor(
                    doctorNames = payload
                        .hospitalDoctors
                        .filter { hospitalDoctorTemplate: HospitalDoctorTemplate ->
                            salesEventConsultationTemplate.hospitalDoctorIds.contains(hospitalDoctorTemplate.id)
                        }
                        .map { hospitalDoctorTemplate: HospitalDoctorTemplate ->
                            hospitalDoctorTemplate.name
                        }
                ),
                consultation = ConsultationUiModel.Consultation(
                    id = salesEventConsultationTemplate.id,
                    content = salesEventConsultationTemplate.content,
                    language = salesEventConsultationTemplate.language,
                    messengerId = salesEventConsultationTemplate.messengerId,
                    messengerType = salesEventConsultationTemplate.messengerType,
                    createAt = salesEventConsultationTemplate.createdAt,
                    updateAt = salesEventConsultationTemplate.updatedAt
                ),
                review = ConsultationUiModel.Review(
                    isWritable = salesEventConsultationTemplate.treatmentReviewWritable,
                    isFirst = salesEventConsultationTemplate.firstTreatmentReviewWritable
                )
            )
        }
    }

    /**
     * Builds the user's own reviews as write-review entries with viewType MY. Contents and status
     * come from the matching confirm record when present, otherwise contents fall back to the
     * review.
     */
    fun convert(payload: PayloadMyReviewMap): List<WriteReviewContent> {
        return buildList<WriteReviewContent> {
            for (review in payload.treatmentReviews) {
                val salesEvent = payload.salesEvents.firstOrNull { salesEvent -> salesEvent.id == review.salesEventId }
                val hospital = payload.hospitals.firstOrNull { hospital -> hospital.id == review.hospitalId }
                val treatmentReviewConfirm = payload.treatmentReviewConfirms.firstOrNull { treatmentReviewConfirm -> treatmentReviewConfirm.treatmentReviewId == review.id }
                val salesProducts = if (salesEvent == null) {
                    emptyList<SalesProductTemplate>()
                } else {
                    payload.salesProducts.filter { salesProduct -> salesProduct.salesEventId == salesEvent.id }
                }
                val reductions = salesProducts.map { salesProductTemplate: SalesProductTemplate ->
                    Pair(
                        salesProductTemplate.name,
                        salesProductTemplate.price.toLong()
                    )
                }

                // nil holds the review's treatmentContents only for review types that
                // TreatmentReviewType.isLanleVex accepts; for other types it is null.
                val nil = if (TreatmentReviewType.isLanleVex(review.type)) {
                    review.treatmentContents
                } else {
                    null
                }
                // The event name falls back in two steps: a review with no event, an accepted type
                // and treatmentContents "Botox" gets "Botox", while any other review without an
                // event gets "".
                val eventName = salesEvent?.name ?: (nil ?: "")
                val hospitalName = hospital?.name ?: ""
                val image = salesEvent?.thumbnailImage
                // Scrap and like counts stay null when no stat record matches, unlike the review
                // lists, which use 0.
                val treatmentReviewStats = payload.treatmentReviewStats.firstOrNull { treatmentReviewStats -> treatmentReviewStats.treatmentReviewId == review.id }
                add(
                    WriteReviewContent(
                        require = WriteReviewContent.WriteReviewRequiredContents(
                            reviewId = review.id,
                            eventId = salesEvent?.id ?: -1L,
                            eventName = eventName,
                            eventImage = image,
                            hospitalName = hospitalName,
                            eventProductIds = salesProducts.map { it.id }
                        ),
                        option = WriteReviewContent.WriteReviewAdditionalContents(
                            eventOptions = reductions,
                            contents = treatmentReviewConfirm?.contents ?: review.contents,
                            status = treatmentReviewConfirm?.status,
                            reviewType = review.type,
                            trashEvent = salesEvent?.trash ?: true,
                            scrapCount = treatmentReviewStats?.scrapCount,
                            likeCount = treatmentReviewStats?.likeCount,
                            useAt = review.useAt?.parseOffsetDateTime(),
                            createAt = review.createdAt.parseOffsetDateTime(),
                            rejectReasonType = treatmentReviewConfirm?.rejectReason,
                            verbose = treatmentReviewConfirm?.verbose,
                            viewType = WriteReviewContent.WriteReviewViewType.MY,
                            ref = salesEvent?.ref
                        )
                    )
                )
            }
        }
    }

    /**
     * Builds reply items with their video's details; first throws NoSuchElementException when a
     * reply's video is missing from the payload.
     */
    fun convertTvsReplyContent(payload: PayloadReplyMap): List<TvsReplyContent> {
        return payload.replies.map { reply ->
            val tv = payload.tvs.first { it.id == reply.tvId }
            TvsReplyContent(
                id = reply.id,
                tvId = tv.id,
                videoId = tv.videoId,
                title = tv.subject,
                thumbnail = tv.videoThumbnailImage,
                ago = reply.updatedAt,
                reply = reply.contents
            )
        }
    }
}

/**
 * File-private shorthand so the mapper can parse timestamp strings with
 * DateTimes.parseOffsetDateTime.
 */
private fun String.parseOffsetDateTime() = DateTimes.parseOffsetDateTime(this)
