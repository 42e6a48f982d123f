/*
 * Groups the primary account with any additional linked accounts.
 */
package jalvitro.mobile.domain.model.auth

import jalvitro.mobile.domain.model.enums.MemberProviderType

data class MyAccounts(
    val primary: Account,
    val moreAccount: List<Account>
) {

    fun hasMoreAccountByProvider(
        targetProvider: MemberProviderType
    ): Boolean {
        // The primary account is not checked here, and an empty moreAccount list gives false.
        return moreAccount.any { it.provider == targetProvider }
    }
}
