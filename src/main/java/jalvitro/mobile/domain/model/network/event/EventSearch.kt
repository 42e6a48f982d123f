/*
 * Models an event search: RQ holds the sort, reservation, location and filter options and derives
 * the comma-joined query strings and badge flags from them, while RS and SearchableResponse wrap
 * payload maps as BaseModel responses.
 */
package jalvitro.mobile.domain.model.network.event

import jalvitro.mobile.domain.model.PayloadEventMap
import jalvitro.mobile.domain.model.SearchablePayloadMap
import jalvitro.mobile.domain.model.enums.ReservationType
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.CodeTemplate

object EventSearch {

    data class RQ(
        val sort: SortType,
        val reservation: ReservationType,
        val latitude: Double,
        val longitude: Double,
        val query: String?,
        val places: List<CodeTemplate>?,
        val order: Boolean? = null,
        val consultation: Boolean? = null,
        val metaProperties: List<CodeTemplate>? = null
    ) {

        /**
         * Yields null when order is true and true otherwise, so null or false maps to true.
         */
        val invertOrderOrNull get() = if (order == true) null else true

        /**
         * An empty metaProperties list joins to an empty string, so it counts as false, as null
         * does.
         */
        val isHospitalBadge get() = !queryMetaProperties.isNullOrEmpty()

        val isPlaceBadge get() = places?.isNotEmpty()

        /**
         * Computed once at construction, so codes A and B give "A,B".
         */
        val queryPlaces = places?.map { it.code }?.toList()?.joinToString(",")

        val queryMetaProperties = metaProperties?.map { it.id }?.toList()?.joinToString(",")

        fun screenKeyword() = if (sort == SortType.LATEST) sort.descriptionResId else sort.stringResId
    }

    class RS(val payload: PayloadEventMap) : BaseModel()

    data class SearchableResponse(val payload: SearchablePayloadMap) : BaseModel()
}
