/*
 * Gathers the home section classes. Each one except RQ extends BaseModel, and most of them add a
 * single typed payload. Seven of them share PayloadEventMap, so the class alone tells them apart.
 */
package jalvitro.mobile.domain.model.network.home

import jalvitro.mobile.domain.model.PayloadEventMap
import jalvitro.mobile.domain.model.PayloadHospitalMap
import jalvitro.mobile.domain.model.PayloadReviewMap
import jalvitro.mobile.domain.model.PayloadYeoshinTvEventsMap
import jalvitro.mobile.domain.model.TroublesTagsPayloadMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object Home {
    /**
     * RS carries only what BaseModel supplies, and RQ is an empty class with no fields.
     */
    class RS: BaseModel()
    class RQ

    class RecommendsTroublesRS(
        val payload: TroublesTagsPayloadMap
    ): BaseModel()

    class TreatmentCounselling(
        val payload: TreatmentCounsellingPayload
    ) : BaseModel()

    class TreatmentFocusTv(
        val payload: TreatmentFocusesPayload
    ) : BaseModel()

    /**
     * The trailing comma after payload is valid Kotlin and changes nothing.
     */
    class RecommendsTheme(
        val payload: PayloadEventMap,
    ) : BaseModel()

    class RecommendsEvent(
        val payload: PayloadEventMap
    ): BaseModel()

    class RecommendsTroublesReviewsRS(
        val payload: PayloadReviewMap
    ): BaseModel()

    class RecommendMuchOrderEvent(
        val payload: PayloadEventMap
    ): BaseModel()

    class RecommendsHospital(
        val payload: PayloadHospitalMap
    ): BaseModel()

    class YeoshinTvEvents(
        val payload: PayloadYeoshinTvEventsMap
    ): BaseModel()

    /**
     * The classes from here down are data classes, so equals, hashCode and copy use payload. The
     * plain classes above compare by identity.
     */
    data class LatestSalesEvent(
        val payload: PayloadEventMap
    ): BaseModel()

    data class HospitalCouponEvents(
        val payload: PayloadEventMap
    ): BaseModel()

    data class HospitalFocusEvents(
        val payload: PayloadEventMap
    ): BaseModel()

    data class LowPriceSalesEvents(
        val payload: PayloadEventMap
    ): BaseModel()
}
