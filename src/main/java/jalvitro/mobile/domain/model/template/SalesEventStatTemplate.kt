/*
 * Carries a sales event's review and scrap counts along with its per-kind point averages.
 */
package jalvitro.mobile.domain.model.template

data class SalesEventStatTemplate(
    val id: Long,
    val salesEventId: Long,
    val totalReviewCount: Int,
    val kindPointAverage: Int,
    val waitingPointAverage: Int,
    val starPointAverage: Float,
    val scrapCount: Int,
)
