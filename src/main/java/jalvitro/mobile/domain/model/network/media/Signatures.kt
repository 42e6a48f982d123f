/*
 * Signature request built from accessible and media strings; the response nests a
 * SignatureTemplate inside a Payload, so callers read payload.signatures.
 */
package jalvitro.mobile.domain.model.network.media

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.SignatureTemplate

object Signatures {

    class RS(
        val payload: Payload
    ): BaseModel() {
        data class Payload(
            val signatures: SignatureTemplate
        )
    }

    class RQ(
        val accessible: String,
        val media: String
    )
}
