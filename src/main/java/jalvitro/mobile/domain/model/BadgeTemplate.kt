/*
 * Pairs a hospital badge type with its id and string value.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.enums.HospitalBadgeType

data class BadgeTemplate(
    val id: Long,
    val code: HospitalBadgeType,
    val value: String
)
