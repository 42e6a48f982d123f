/*
 * Defines an event search request (sort, reservation type, coordinates, optional query and place
 * filters) and a response carrying an event payload map.
 */
package jalvitro.mobile.domain.model.event

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.CodeTemplate
import jalvitro.mobile.domain.model.PayloadEventMap
import jalvitro.mobile.domain.model.enums.ReservationType
import jalvitro.mobile.domain.model.enums.SortType

object EventSearch {
  data class RQ(
    var sort: SortType,
    val reservation: ReservationType,
    val latitude: Double,
    val longitude: Double,
    val query: String?,
    var places: List<CodeTemplate>?
  ) {
    fun isPlaceBadge(): Boolean {
      // Example: places with codes "A" and "" count one non-empty code, so this returns true; null
      // places count 0, so false.
      return (places?.filter { !it.code.contentEquals("") }?.count() ?: 0) > 0
    }

    fun screenKeyword(): Int? {
      // LATEST uses its description resource; any other sort uses its string resource.
      return when(sort) {
        SortType.LATEST -> sort.descriptionResId
        else -> sort.stringResId
      }
    }
  }

  class RS(payload: PayloadEventMap) : BaseModel(){

    @SerializedName("payload")
    var payload: PayloadEventMap = payload
  }
}
