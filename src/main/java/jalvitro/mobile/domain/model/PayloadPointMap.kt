/*
 * Pairs a list of point entries with their paging details, which must be present.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.PointTemplate

data class PayloadPointMap(
    val points: MutableList<PointTemplate>,
    val pageable: PageableTemplate
)
