/*
 * Holds sales figures for one treatment: an event count, an integer average product price, and
 * review evaluations as CountTemplate entries.
 */
package jalvitro.mobile.domain.model.template

data class TreatmentStatsTemplate (
    val id: Long,
    val salesEventCount: Int,
    val salesProductPriceAverage: Int,
    val treatmentId: Long,
    val treatmentReviewEvaluations: List<CountTemplate>
)
