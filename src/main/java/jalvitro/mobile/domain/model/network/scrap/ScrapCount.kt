/*
 * Request and response types for scrap counts.
 */
package jalvitro.mobile.domain.model.network.scrap

import jalvitro.mobile.domain.model.PayloadScrapCountMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object ScrapCount {
    /**
     * domain is a plain constructor parameter, so RQ holds no field for it.
     */
    class RQ(
        domain: MutableList<String>
    )

    class RS(
        val payload: PayloadScrapCountMap,
    ) : BaseModel()
}
