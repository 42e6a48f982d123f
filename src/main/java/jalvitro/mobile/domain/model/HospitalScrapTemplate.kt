/*
 * Pairs a scrap record's id with the hospital's id.
 */
package jalvitro.mobile.domain.model

data class HospitalScrapTemplate(
    val id: Long,
    val hospitalId: Long,
)
