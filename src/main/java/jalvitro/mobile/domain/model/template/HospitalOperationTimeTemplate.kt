/*
 * Groups a hospital's operation time entries with one free-text additional explanation.
 */
package jalvitro.mobile.domain.model.template

data class HospitalOperationTimeTemplate(
    val id: Long,
    val hospitalId: Long,
    val operationTimes: List<OperationTimeTemplate>,
    val additionalExplanation: String
)
