/*
 * Describes one point entry with amount and PointType; its three timestamps are nullable strings.
 */
package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.enums.PointType

data class PointTemplate(
    val id: Long,
    val title: String,
    val point: Int,
    val type: PointType,
    val expiredAt: String?,
    val createdAt: String?,
    val updatedAt: String?,
)
