/*
 * Holds the ids that link one scrap record to its sales event.
 */
package jalvitro.mobile.domain.model.template

data class SalesEventScrapTemplate(
    val id: Long,
    val salesEventId: Long
)
