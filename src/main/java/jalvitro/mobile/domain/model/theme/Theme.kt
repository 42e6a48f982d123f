/*
 * Defines the request and response shapes for fetching themes: RQ carries a type and an optional
 * next value, and RS wraps a Gson-mapped payload.
 */
package jalvitro.mobile.domain.model.theme

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.ThemeTemplate
object Theme {
    data class RQ(
        val type: String,
        val next: String? = null
    )

    class RS(
        @SerializedName("payload")
        var payload: Payload
    ): BaseModel() {
        /**
         * The Kotlin property treatments is filled from the JSON key "themes", and pageable from
         * "pageable".
         */
        data class Payload(
            @SerializedName("themes")
            var treatments: List<ThemeTemplate>,
            @SerializedName("pageable")
            var pageable: PageableTemplate
        )
    }
}
