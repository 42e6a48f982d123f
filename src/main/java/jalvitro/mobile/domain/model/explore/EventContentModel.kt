/*
 * Models one explore event card: its pricing, which count views show, a new-badge check and
 * tracking query params. A campaign value set through putCampaignValue is kept in a private map
 * and merged over the inherited query params each time eventQueryParams runs.
 */
package jalvitro.mobile.domain.model.explore

import kotlinx.coroutines.flow.MutableStateFlow as ScrapState
import jalvitro.mobile.domain.attribution.AppsFlyerScrapProperty
import jalvitro.mobile.domain.attribution.CommonEventProperty
import jalvitro.mobile.domain.attribution.ExceptBrazeEventProperty
import jalvitro.mobile.domain.attribution.ImpressionProperty
import jalvitro.mobile.domain.model.EventQueryParamInterface
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.LocationTemplate
import jalvitro.mobile.domain.model.template.SalesProductDiscountType
import jalvitro.mobile.domain.model.ui.common.ScrapBaseModel
import jalvitro.mobile.domain.model.event.EventBadgeType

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
    val monopolyYn: Boolean,
    val mobileYn: Boolean,
    val attributionCommonEventProperty: CommonEventProperty?,
    val attributionExceptBrazeEventProperty: ExceptBrazeEventProperty?,
    val appsFlyerScrapProperty: AppsFlyerScrapProperty?,
    val isScrapState: ScrapState<Boolean>,
    val trash: Boolean,
    val view: Boolean,
    val impressionProperty: ImpressionProperty,
    val badges: List<EventBadge>,
    override val ref: String
) : ScrapBaseModel(), EventQueryParamInterface {
    /**
     * Declared outside the constructor, so the map is not part of equals, hashCode or copy, and a
     * copied model starts with an empty map.
     */
    private val queryParams = HashMap<String, String>()
    override fun eventQueryParams(): HashMap<String, String> {
        // putAll runs after the inherited params are built, so a key set here replaces an
        // inherited key of the same name.
        return super.eventQueryParams().also {
            it.putAll(queryParams)
        }
    }

    /**
     * Computed once at construction: null ratings gives "0.0", and 4.5F gives "4.5".
     */
    val starAverage: String = ratings?.toString() ?: "0.0"

    data class EventBadge(
        val eventId: Long,
        val id: Long,
        val badgeType: EventBadgeType?,
        val value: String
    )

    /**
     * With a discount, salePrice 30000 and discountPrice 20000 give 20000 here and 30000 from
     * maxSalesPrice.
     */
    val finalSalesPrice
        get() = if (isDiscountEvent()) {
            discountPrice
        } else {
            salePrice
        }

    /**
     * Gives 0 rather than salePrice when no discount applies.
     */
    val maxSalesPrice
        get() = if (isDiscountEvent()) {
            salePrice
        } else {
            0
        }

    fun visibleCountView(): Boolean = visibleRating() || visibleReview() || visibleScrap()

    /**
     * Passes with zero or null ratings as long as at least one review exists.
     */
    fun visibleRating(): Boolean = (ratings ?: 0F) > 0F || reviewCount > 0

    fun visibleReview(): Boolean = reviewCount > 0

    fun visibleScrap(): Boolean = scrapCount > 0

    fun isDiscountEvent(): Boolean = discountType != SalesProductDiscountType.NONE

    /**
     * An empty value leaves any earlier campaign in place; returns this so calls can be chained.
     */
    fun putCampaignValue(value: String): EventContentModel {
        if (value.isNotEmpty()) {
            queryParams["campaign"] = value
        }
        return this
    }

    /**
     * Badges with a null badgeType never match.
     */
    fun existNewBadge(): Boolean = badges.any { it.badgeType == EventBadgeType.New }
}
