/*
 * Holds one linked sign-in account; isEmailAccount is true only when its provider is SYSTEM.
 */
package jalvitro.mobile.domain.model.auth

import jalvitro.mobile.domain.model.enums.MemberProviderType

data class Account(
    val id: Long,
    val provider: MemberProviderType,
    val maskedId: String
) {
    val isEmailAccount: Boolean
        get() = provider == MemberProviderType.SYSTEM
}
