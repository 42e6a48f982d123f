/*
 * Response model whose payload is a list of Term records, each with an id, a type, a name and a
 * URL.
 */
package jalvitro.mobile.domain.model.network.etc

import jalvitro.mobile.domain.model.network.common.BaseModel

object Terms {
    class RS(
        val payload: TermsPayload
    ) : BaseModel() {
        data class TermsPayload(
            val terms: List<Term>
        )

        data class Term(
            val id: Long,
            val type: String,
            val name: String,
            val url: String
        )
    }
}
