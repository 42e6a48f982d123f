/*
 * Pairs a hospital id with its list of subject codes.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.CodeTemplate

data class HospitalSubjectTemplate(
    val id: Long,
    val hospitalId: Long,
    val subjects: List<CodeTemplate>
)
