/*
 * Models for exchanges keyed by a code string: RQ sends one code, RS returns a single reason
 * payload and RSs returns a list, both with BaseModel status fields.
 */
package jalvitro.mobile.domain.model.network.codes

import jalvitro.mobile.domain.model.network.common.BaseModel

object Codes {
    class RQ(
        val code: String
    )

    class RS(
        val payload: ResignReasonPayload
    ) : BaseModel()

    class RSs(
        val payload: List<ResignReasonPayload>
    ) : BaseModel()

    /**
     * As a data class, two reason payloads compare equal by value: code, display text and
     * attribute.
     */
    data class ResignReasonPayload(
        val code: String,
        val displayText: String,
        val attribute: Attribute,
    ) {
        data class Attribute(
            val input: Boolean
        )
    }
}
