/*
 * Response model whose payload lists terms, each holding an id, type, name and url.
 */
package jalvitro.mobile.domain.model.etc

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel

object Terms {

  class RS(
    @SerializedName("payload") var payload: TermsPayload
  ) : BaseModel() {
    /**
     * Term has no SerializedName, so under Gson's default naming its JSON keys match these
     * property names.
     */
    data class Term(val id: Long, val type: String, val name: String, val url: String)
    data class TermsPayload(@SerializedName("terms") val terms: List<Term>)
  }
}
