/*
 * Adapts the handler into a function that takes a TextTemplate and passes each template to its
 * selectTag method.
 */
package app.home.cards

import app.home.cards.TroubleGridEventSection as ConsultationTreatmentPresenter
import jalvitro.mobile.domain.model.template.TextTemplate

class TextTemplateHandler(
    val handler: ConsultationTreatmentPresenter,
    val kind: Int
) : (TextTemplate) -> Unit {
    override fun invoke(textTemplate: TextTemplate) {
        // Both branches call selectTag, so the value of kind does not change the result.
        when(kind) {
            0 -> handler.selectTag(textTemplate)
            else -> handler.selectTag(textTemplate)
        }
    }
}
