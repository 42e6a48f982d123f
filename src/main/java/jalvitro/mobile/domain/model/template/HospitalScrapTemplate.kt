/*
 * Pairs a record id with a hospital id and carries no other data.
 */
package jalvitro.mobile.domain.model.template

data class HospitalScrapTemplate(
    val id: Long,
    val hospitalId: Long,
)
