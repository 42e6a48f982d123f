/*
 * While the fragment is at least STARTED, runs UsableBenefitCollectionJob (imported as
 * UsableBenefitCollectJob); repeatOnLifecycle cancels it when the fragment stops and starts a
 * fresh run on each new start.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.UsableBenefitCollectionFragment
import app.mypage.UsableBenefitCollectionJob as UsableBenefitCollectJob

class BenefitStateObserver(private val fragment: UsableBenefitCollectionFragment) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { UsableBenefitCollectJob(fragment).invoke() }
    }
}
