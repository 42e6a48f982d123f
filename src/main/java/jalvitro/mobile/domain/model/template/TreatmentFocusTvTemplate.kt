/*
 * Groups a treatment tag with its property codes, a title, a point value and a list of tvIds.
 */
package jalvitro.mobile.domain.model.template

data class TreatmentFocusTvTemplate(
    val id: Long,
    val title: String,
    val point: Long,
    val treatment: TagTemplate,
    val treatmentProperties: List<CodeTemplate>,
    val tvIds: List<Long>,
)
