/*
 * Pairs an empty request with a response whose nested Payload reads the JSON key keywords into a
 * mutable ArrayList of text templates.
 */
package jalvitro.mobile.domain.model.search

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.TextTemplate
object RecentKeywords {

    class RQ()

    class RS(
        @SerializedName("payload") var payload: Payload,
    ) : BaseModel() {

        data class Payload(
            @SerializedName("keywords") var keywords: ArrayList<TextTemplate>,
        )
    }
}
