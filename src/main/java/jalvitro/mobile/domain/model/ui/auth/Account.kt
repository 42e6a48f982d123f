/*
 * Describes one linked login account by its provider and masked identifier.
 */
package jalvitro.mobile.domain.model.ui.auth

import jalvitro.mobile.domain.model.enums.MemberProviderType

data class Account(
    val id: Long,
    val provider: MemberProviderType,
    val maskedId: String
) {
    /**
     * True only when the provider is SYSTEM.
     */
    val isEmailAccount: Boolean
        get() = provider == MemberProviderType.SYSTEM
}
