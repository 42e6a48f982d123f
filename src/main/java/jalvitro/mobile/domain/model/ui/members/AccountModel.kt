/*
 * Describes one account whose enable flag is a MutableLiveData, so observers see toggles without
 * the model being copied.
 */
package jalvitro.mobile.domain.model.ui.members

import androidx.lifecycle.MutableLiveData as V_2
import jalvitro.mobile.domain.model.enums.MemberProviderType

data class AccountModel(
    val id: Long,
    val providerType: MemberProviderType,
    val primary: Boolean,
    val enable: V_2<Boolean>
)
