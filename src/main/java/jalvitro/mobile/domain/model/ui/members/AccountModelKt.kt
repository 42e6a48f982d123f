/*
 * Exposes one fixed, ordered list of six provider types; the JvmName makes Java callers see it
 * under AccountModelKt.
 */
@file:JvmName("AccountModelKt")

package jalvitro.mobile.domain.model.ui.members

import jalvitro.mobile.domain.model.enums.MemberProviderType

val snsList: List<MemberProviderType> = listOf(
    MemberProviderType.KAKAO,
    MemberProviderType.APPLE,
    MemberProviderType.GOOGLE,
    MemberProviderType.FACEBOOK,
    MemberProviderType.NAVER,
    MemberProviderType.LINE
)
