/*
 * Pairs a scrap record's own id with the id of the scrapped TV item.
 */
package jalvitro.mobile.domain.model.template

data class TvScrapTemplate (
    val id: Long,
    val tvId: Long
)
