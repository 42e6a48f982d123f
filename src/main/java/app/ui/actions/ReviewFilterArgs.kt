package app.ui.actions

import app.ui.AppViewModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonFilterProperty
import jalvitro.mobile.domain.attribution.AttributionProperties as EventPayload
import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.enums.MemberSkinType
import jalvitro.mobile.domain.model.enums.SearchAgeRange
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.review.ReviewStoredFilter

/** A copy of the query with the review filter sheet's sex, age-range and skin-type selections. */
fun Review.RQ.copy(
    gender: List<MemberSexType>?,
    ageRanges: List<SearchAgeRange>?,
    skinTypes: List<MemberSkinType>?,
): Review.RQ = copy(sex = gender, age = ageRanges, skinType = skinTypes)

/** The filter saved in preferences, built from the filter sheet's selections. */
fun ReviewStoredFilter(
    ageRanges: List<SearchAgeRange>?,
    sexes: List<MemberSexType>?,
    skinTypes: List<MemberSkinType>?,
): ReviewStoredFilter = ReviewStoredFilter(age = ageRanges, sex = sexes, skinType = skinTypes)

/** The filter property of a sort selection: the chosen sort's string resource id. */
fun CommonFilterProperty(orderbyFilter: Int?): CommonFilterProperty =
    CommonFilterProperty(sortFilter = orderbyFilter)

/** Logs [attributionKey] with [property] as its common event property. */
fun AppViewModel.logAttributionEvent(attributionKey: AttributionKeys, property: EventPayload?) {
    logAttributionEvent(attributionKey, property, null, true, false)
}
