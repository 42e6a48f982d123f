/*
 * Runs BenefitFlowCollector each time the fragment reaches STARTED; repeatOnLifecycle cancels the
 * endless collection below STARTED and restarts it afterwards.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.UsableBenefitCollectionFragment

class BenefitStateStarter(private val fragment: UsableBenefitCollectionFragment) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { BenefitFlowCollector(fragment).invoke() }
    }
}
