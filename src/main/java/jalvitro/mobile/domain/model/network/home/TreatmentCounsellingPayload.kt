/*
 * Pairs one treatmentCounseling card with a qas card list, extending BaseModel unlike
 * TreatmentFocusesPayload.
 */
package jalvitro.mobile.domain.model.network.home

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.CardTemplate

data class TreatmentCounsellingPayload(
    val treatmentCounseling: CardTemplate,
    val qas: List<CardTemplate>
): BaseModel()
