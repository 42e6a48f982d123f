/*
 * Links a treatment review, by treatmentReviewId, to its treatment texts and solution-tag texts.
 */
package jalvitro.mobile.domain.model.template

data class TreatmentReviewAttributeTemplate(
    val id: Long,
    val treatmentReviewId: Long,
    val treatments: List<TextTemplate>,
    val solutionTags: List<TextTemplate>,
)
