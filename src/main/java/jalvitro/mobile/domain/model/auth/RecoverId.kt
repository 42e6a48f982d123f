/*
 * Converts a MemberAccountTemplate into an Account, carrying providerId over as the Account's
 * maskedId.
 */
package jalvitro.mobile.domain.model.auth

import jalvitro.mobile.domain.model.template.MemberAccountTemplate
fun MemberAccountTemplate.mapToAccount(): Account {
    return Account(id=this.id,
                    provider=this.provider,
                    maskedId=this.providerId)
}
