package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.enums.MemberSkinType

/**
 * memberId is Int here but Long in the service summary, so convert before comparing.
 */
data class MemberSkinTypeTemplate(
    val id: Long, // 아이디
    val memberId: Int, // 회원 아이디
    val skin: MemberSkinType // 피부 타입
)
