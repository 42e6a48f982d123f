/*
 * Pairs a SortType and a list of Long ids with a BaseModel subclass wrapping a PayloadTvMap.
 */
package jalvitro.mobile.domain.model.network.tv

import jalvitro.mobile.domain.model.PayloadTvMap
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.common.BaseModel

object TvList {

    data class RQ(val sortType: SortType, val categories: List<Long>) {

        /**
         * Passes the SortType's stringResId through unchanged.
         */
        fun sortValue(): Int {
            return sortType.stringResId
        }

    }

    data class RS(val payload: PayloadTvMap): BaseModel()

}
