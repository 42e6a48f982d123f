/*
 * Carries member reports and member profiles as separate lists plus one paging template, and
 * nothing here keys a profile to a report.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.MemberProfileTemplate
import jalvitro.mobile.domain.model.template.MemberReportTemplate
import jalvitro.mobile.domain.model.template.PageableTemplate

data class PayloadReportMemberMap(
    val memberReports: List<MemberReportTemplate>,
    val memberProfiles: List<MemberProfileTemplate>,
    val pageable: PageableTemplate
)
