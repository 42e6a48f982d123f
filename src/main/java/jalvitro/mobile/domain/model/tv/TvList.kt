/*
 * Holds the request and response for a TV list: categories and a sort order go out, a payload map
 * comes back.
 */
package jalvitro.mobile.domain.model.tv

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadTvMap
import jalvitro.mobile.domain.model.enums.SortType

object TvList {
    data class RQ(
        val sortType: SortType,
        val categories: List<Long>
    ) {
        /**
         * Sends the sort type's stringResId as the numeric sort value.
         */
        fun sortValue(): Int = sortType.stringResId
    }

    data class RS(
        @SerializedName("payload") var payload: PayloadTvMap
    ) : BaseModel()
}
