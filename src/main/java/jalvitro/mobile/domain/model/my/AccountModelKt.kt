/*
 * Holds a fixed, ordered list of five MemberProviderType values, which Java callers reach through
 * the AccountModelKt class.
 */
@file:JvmName("AccountModelKt")

package jalvitro.mobile.domain.model.my

import jalvitro.mobile.domain.model.enums.MemberProviderType

val snsList: List<MemberProviderType> = listOf(
    MemberProviderType.KAKAO,
    MemberProviderType.APPLE,
    MemberProviderType.GOOGLE,
    MemberProviderType.FACEBOOK,
    MemberProviderType.NAVER
)
