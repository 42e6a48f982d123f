/*
 * Holds two independent lists, focus templates and TV templates, as the payload for
 * TreatmentFocusTv.
 */
package jalvitro.mobile.domain.model.network.home

import jalvitro.mobile.domain.model.template.TreatmentFocusTvTemplate
import jalvitro.mobile.domain.model.template.TvTemplate

data class TreatmentFocusesPayload(
    val treatmentFocuses: List<TreatmentFocusTvTemplate>,
    val tvs: List<TvTemplate>
)
