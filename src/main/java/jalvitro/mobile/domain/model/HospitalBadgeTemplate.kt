/*
 * Holds a hospital's badge list and answers yes/no checks against two specific badge codes.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.enums.HospitalBadgeType

data class HospitalBadgeTemplate(
    val id: Long,
    val hospitalId: Long,
    val badges: List<BadgeTemplate>
) {
    /**
     * Both checks return false when badges is empty.
     */
    fun mobileYn() = badges.any { it.code == HospitalBadgeType.RESERVATION_MOBILE }
    fun monopolyYn() = badges.any { it.code == HospitalBadgeType.SYSTEM_EXCLUSIVE }
}
