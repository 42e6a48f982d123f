/*
 * Forwards each value of the view model's country flow to the shared collector with kind 1, which
 * opens the country code sheet.
 */
package app.member.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment

class CountryCodeStateCollector(
    private val fragment: ForeignUserInfoUpdateFragment,
) {
    suspend fun collect() {
        // Tied to the view lifecycle, so nothing is collected while the view is below STARTED.
        fragment.theViewModel.countryFlow.flowWithLifecycle(
            fragment.viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED,
        ).collect(ForeignUserInfoCollector(fragment, 1))
    }
}
