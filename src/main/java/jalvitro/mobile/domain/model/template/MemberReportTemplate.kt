/*
 * Immutable report on a member, listing reasons and a report time string.
 */
package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.enums.MemberReportReasonType

data class MemberReportTemplate(
    val id: Long,
    val memberId: Long,
    val reasons: List<MemberReportReasonType>,
    val reportAt: String
)
