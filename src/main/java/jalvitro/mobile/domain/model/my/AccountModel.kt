/*
 * Holds one linked account, with its enabled flag kept in an observable MutableLiveData.
 */
package jalvitro.mobile.domain.model.my

import androidx.lifecycle.MutableLiveData as U_2

import jalvitro.mobile.domain.model.enums.MemberProviderType

data class AccountModel(
    val id: Long,
    val providerType: MemberProviderType,
    val primary: Boolean,
    val enable: U_2<Boolean>
)
