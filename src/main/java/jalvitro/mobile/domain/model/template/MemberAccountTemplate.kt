/*
 * Immutable account record with provider type, provider-side id and primary flag.
 */
package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.enums.MemberProviderType

data class MemberAccountTemplate(
    val id: Long,
    val provider: MemberProviderType,
    val providerId: String,
    val primary: Boolean
)
