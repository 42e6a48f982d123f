/*
 * Gson-mapped shapes for code lookups. RQ sends one code. RS wraps a single ResignReasonPayload,
 * and RSs wraps a list of them. Each payload pairs a code with display text and an attribute.
 */
package jalvitro.mobile.domain.model.codes

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel

object Codes {

    class RQ (

        @SerializedName("code")
        var code: String

    )

    class RS (

        @SerializedName("payload")
        var payload: ResignReasonPayload

    ) : BaseModel()

    class RSs (

        @SerializedName("payload")
        var payload: List<ResignReasonPayload>

    ) : BaseModel()

    data class ResignReasonPayload(

        @SerializedName("code")
        var code: String,

        @SerializedName("displayText")
        var displayText: String,

        @SerializedName("attribute")
        var attribute: Attribute

    ){

        /**
         * The JSON nests the boolean inside an "attribute" object, so it sits one level below code
         * and displayText.
         */
        data class Attribute (

            @SerializedName("input")
            val input: Boolean

        )

    }

}
