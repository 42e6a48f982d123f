/*
 * Immutable profile record holding an id, profile id and sex.
 */
package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.enums.MemberSexType

data class MemberProfileTemplate(
    val id: Long,
    val profileId: String,
    val sex: MemberSexType
)
