/*
 * The request names an accessible value and a media value as plain strings, and the response nests
 * a SignatureTemplate inside a Payload read from the JSON "payload" key.
 */
package jalvitro.mobile.domain.model.media

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.SignatureTemplate
object Signatures {

    class RS(
        @SerializedName("payload")
        var payload: Payload,
    ) : BaseModel() {
        data class Payload(
            val signatures: SignatureTemplate
        )
    }

    class RQ(
        var accessible: String,
        var media: String
    )
}
