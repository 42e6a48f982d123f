/*
 * Groups a primary account with further linked accounts.
 */
package jalvitro.mobile.domain.model.ui.auth

import jalvitro.mobile.domain.model.enums.MemberProviderType

data class MyAccounts(
    val primary: Account,
    val moreAccount: List<Account>
) {
    /**
     * Ignores primary, so an empty moreAccount list gives false.
     */
    fun hasMoreAccountByProvider(targetProvider: MemberProviderType): Boolean{
        return moreAccount.any { it.provider == targetProvider }
    }
}
