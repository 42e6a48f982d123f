/*
 * Response model whose payload carries a list of domain templates, with field names bound to JSON
 * keys through Gson annotations.
 */
package jalvitro.mobile.domain.model.domain

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.DomainTemplate
object LatestStatus {

  class RS(
      @SerializedName("payload") var payload: DomainPayload)
    : BaseModel() {

    data class DomainPayload(
        @SerializedName("domains") val domains: List<DomainTemplate>)
  }

}
