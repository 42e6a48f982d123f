/*
 * Identifies a reported item by type, id and an optional parent id.
 */
package jalvitro.mobile.domain.model.web

import jalvitro.mobile.domain.model.enums.ReportType

data class ReportParams (
    val type: ReportType?,
    val id: Long,
    val parentId: Long?,
)
