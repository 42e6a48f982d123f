/*
 * Holds one sale event's display data: the price pair picked by discount type, flags for showing
 * rating, review and scrap counts, badges, scrap state and tracking properties. Query parameters
 * for the event come from the parent's eventQueryParams, with a campaign value set through
 * putCampaignValue merged in. The campaign must be set before eventQueryParams is read. The
 * companion's makeBadgeVisible derives the badgeVisible argument from templates before the model
 * is built.
 */
package jalvitro.mobile.domain.model.ui.event

import kotlinx.coroutines.flow.MutableStateFlow as ScrapStateFlow
import jalvitro.mobile.domain.attribution.AppsFlyerScrapProperty
import jalvitro.mobile.domain.attribution.CommonEventProperty
import jalvitro.mobile.domain.attribution.ExceptBrazeEventProperty
import jalvitro.mobile.domain.attribution.ImpressionProperty
import jalvitro.mobile.domain.model.EventQueryParamInterface
import jalvitro.mobile.domain.model.template.HospitalBadgeTemplate
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.LocationTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductDiscountType
import jalvitro.mobile.domain.model.ui.badge.BadgeVisible
import jalvitro.mobile.domain.model.ui.common.ScrapBaseModel

data class EventContentModel(
    val solutionTagId: Long,
    val title: String,
    val hospitalName: String,
    val landmarkName: String?,
    val hospitalLocation: LocationTemplate,
    val image: ImageTemplate?,
    val discountType: SalesProductDiscountType,
    private val discountPrice: Int,
    private val salePrice: Int,
    val ratings: Float? = 0F,
    val reviewContent: String = "",
    val eventId: Long,
    val hospitalId: Long?,
    val reviewCount: Int,
    val scrapCount: Int,
    val statId: Long?,
    val attributionCommonEventProperty: CommonEventProperty?,
    val attributionExceptBrazeEventProperty: ExceptBrazeEventProperty?,
    val appsFlyerScrapProperty: AppsFlyerScrapProperty?,
    val isScrapState: ScrapStateFlow<Boolean>,
    val trash: Boolean,
    val view: Boolean,
    val impressionProperty: ImpressionProperty,
    val badges: List<EventBadge>,
    val badgeVisible: BadgeVisible,
    override val ref: String
) : ScrapBaseModel(), EventQueryParamInterface {

    /**
     * Any discount type other than NONE counts as a discount, and that choice drives both price
     * getters below.
     */
    fun isDiscountEvent(): Boolean = discountType != SalesProductDiscountType.NONE

    /**
     * For a discount event with salePrice 30000 and discountPrice 20000, this gives 20000 and
     * maxSalesPrice gives 30000. With NONE, this gives 30000 and maxSalesPrice gives 0.
     */
    val finalSalesPrice: Int
        get() = if (isDiscountEvent()) {
            discountPrice
        } else {
            salePrice
        }

    /**
     * Non-discount events always yield 0 here, whatever salePrice holds.
     */
    val maxSalesPrice: Int
        get() = if (isDiscountEvent()) {
            salePrice
        } else {
            0
        }

    /**
     * Computed once at construction. Null ratings become "0.0", and 4.5F becomes "4.5".
     */
    val starAverage = this.ratings?.toString() ?: "0.0"

    // 리뷰가 있거나 별점이 0보다 큰 경우 별점부터 리뷰수까지 표출
    fun visibleRating(): Boolean = (ratings ?: 0F) > 0F || reviewCount > 0

    fun visibleReview(): Boolean = reviewCount > 0

    fun visibleScrap(): Boolean = scrapCount > 0

    /**
     * True when any one of the rating block, the review count or the scrap count would show.
     */
    fun visibleCountView(): Boolean = visibleRating() || visibleReview() || visibleScrap()

    fun existNewBadge(): Boolean = badges.any { it.badgeType == EventBadgeType.New }

    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * toString and copy. A copied model starts with no campaign.
     */
    private val queryParams = hashMapOf<String, String>()
    /**
     * An empty value is ignored and keeps any earlier campaign, while a non-empty one overwrites
     * it. The same instance is returned so calls can be chained.
     */
    fun putCampaignValue(value: String): EventContentModel {
        if (value.isNotEmpty()) {
            queryParams["campaign"] = value
        }
        return this
    }

    /**
     * Local entries are put after the parent's, so "campaign" here replaces any same-key entry
     * from super.
     */
    override fun eventQueryParams(): HashMap<String, String> =
        super.eventQueryParams().apply { putAll(queryParams) }

    data class EventBadge(
        val eventId: Long,
        val id: Long,
        val badgeType: EventBadgeType?,
        val value: String
    ) {
        /**
         * Compares the same four fields a generated data class equals would compare.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventBadge) return false

            if (eventId != other.eventId) return false
            if (id != other.id) return false
            if (badgeType != other.badgeType) return false
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            var result = eventId.hashCode()
            result = 31 * result + id.hashCode()
            // A null badgeType contributes 0 to the hash.
            result = 31 * result + (badgeType?.hashCode() ?: 0)
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "EventBadge(eventId=$eventId, id=$id, badgeType=$badgeType, value=$value)"
        }
    }

    companion object {
        fun makeBadgeVisible(
            event: SalesEventTemplate,
            badge: HospitalBadgeTemplate?,
            eventBadges: List<EventBadge>
        ): BadgeVisible {
            // A missing hospital badge template counts as neither monopoly nor mobile.
            val isMonopoly = badge?.monopolyYn() ?: false
            // Mobile also needs the event's order flag to be true.
            val isMobile = (badge?.mobileYn() ?: false) && event.order
            val isConsultation = eventBadges.any { it.badgeType == EventBadgeType.Consultation }
            return BadgeVisible(
                isMonopoly,
                isMobile,
                isConsultation && (isMonopoly.not() || isMobile.not())
            )
        }
    }

}
