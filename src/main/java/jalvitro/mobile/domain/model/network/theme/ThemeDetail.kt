/*
 * A theme lookup keyed by a Long id, and a response holding that theme plus its treatment
 * templates.
 */
package jalvitro.mobile.domain.model.network.theme

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.ThemeTemplate
import jalvitro.mobile.domain.model.template.ThemeTreatmentsTemplate

object ThemeDetail {
    data class RQ(
        val id: Long
    )

    class RS(
        val payload: Payload,
    ) : BaseModel() {
        /**
         * Payload gets data-class equality, but the enclosing RS does not.
         */
        data class Payload(
            val theme: ThemeTemplate,
            val themeTreatments: List<ThemeTreatmentsTemplate>
        )
    }
}
