/*
 * Defines the request and response shapes for one theme looked up by its Long id; RS extends
 * BaseModel and wraps a Gson-mapped payload.
 */
package jalvitro.mobile.domain.model.theme

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.ThemeTemplate
import jalvitro.mobile.domain.model.template.ThemeTreatmentsTemplate
object ThemeDetail {
    data class RQ(
        val id: Long
    )

    class RS(
        @SerializedName("payload")
        var payload: Payload
    ): BaseModel() {
        /**
         * Gson fills theme from the JSON key "theme" and themeTreatments from "themeTreatments".
         */
        data class Payload(
            @SerializedName("theme")
            var theme: ThemeTemplate,
            @SerializedName("themeTreatments")
            var themeTreatments: List<ThemeTreatmentsTemplate>
        )
    }
}
