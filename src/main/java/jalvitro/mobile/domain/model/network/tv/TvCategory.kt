/*
 * Holds only a BaseModel subclass that wraps a PayloadTvCategoryMap.
 */
package jalvitro.mobile.domain.model.network.tv

import jalvitro.mobile.domain.model.PayloadTvCategoryMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object TvCategory {

    class RS(val payload: PayloadTvCategoryMap): BaseModel()

}
