/*
 * Groups one hospital's subject codes, as CodeTemplate entries, under a record id.
 */
package jalvitro.mobile.domain.model.template

data class HospitalSubjectTemplate (
    val id: Long,
    val hospitalId: Long,
    val subjects: List<CodeTemplate>
)
