/*
 * Runs the country selection collector each time the fragment reaches CREATED and cancels it when
 * the fragment falls below that state; launch suspends until the lifecycle is destroyed.
 */
package app.member.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment

class CreatedStateLauncher(private val fragment: ForeignUserInfoUpdateFragment) {
    suspend fun launch() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            CountrySelectionCollector(fragment).collect()
        }
    }
}
