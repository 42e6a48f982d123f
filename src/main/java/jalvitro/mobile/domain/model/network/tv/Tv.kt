/*
 * Pairs a SortType and keyword holder with a BaseModel subclass wrapping a PayloadTvMap.
 */
package jalvitro.mobile.domain.model.network.tv

import jalvitro.mobile.domain.model.PayloadTvMap
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.common.BaseModel

object Tv {
    class RQ(val sortType: SortType, val keyword: String)

    /**
     * Shares its payload type with TvList.RS.
     */
    class RS(val payload: PayloadTvMap): BaseModel()
}
