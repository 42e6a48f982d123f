/*
 * Answers yes/no questions about a hospital's badges: each method resolves every badge code
 * through CodeTemplate.findBadgeType and looks for one badge type.
 */
package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.enums.HospitalBadgeType

data class HospitalBadgeTemplate(
    val id: Long,
    val hospitalId: Long,
    val badges: List<CodeTemplate>
) {
    /**
     * True if any badge maps to SALES_EVENT_CONSULTATION; an empty badge list gives false, as in
     * the two methods below.
     */
    fun consultationYn(): Boolean {
        return badges.any { CodeTemplate.findBadgeType(it.code) == HospitalBadgeType.SALES_EVENT_CONSULTATION }
    }

    fun mobileYn(): Boolean {
        return badges.any { CodeTemplate.findBadgeType(it.code) == HospitalBadgeType.RESERVATION_MOBILE }
    }

    fun monopolyYn(): Boolean {
        return badges.any { CodeTemplate.findBadgeType(it.code) == HospitalBadgeType.SYSTEM_EXCLUSIVE }
    }
}
