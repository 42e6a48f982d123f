/*
 * Pairs a request type with a Gson-mapped response whose payload property is read from the JSON
 * key payload.
 */
package jalvitro.mobile.domain.model.scrap

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadScrapCountMap

object ScrapCount {

    class RQ(domain: List<String>)

    class RS(@SerializedName("payload") var payload: PayloadScrapCountMap) : BaseModel()
}
