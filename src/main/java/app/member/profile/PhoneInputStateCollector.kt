/*
 * While the view is at least STARTED, feeds the view model's codeInput flow to the shared
 * collector with kind 0. That collector fills the inputs from a member template and resets phone
 * verification.
 */
package app.member.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment

class PhoneInputStateCollector(private val fragment: ForeignUserInfoUpdateFragment) {
    suspend fun collect() {
        fragment.theViewModel.codeInput
            .flowWithLifecycle(
                fragment.viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            )
            .collect(ForeignUserInfoCollector(fragment, 0))
    }
}
