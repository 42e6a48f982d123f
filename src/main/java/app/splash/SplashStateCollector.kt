/*
 * Collects the view model's eventFlow into X_2 only while the fragment is at least STARTED, and
 * pauses when it stops.
 */
package app.splash

import Cg.X_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import jalvitro.mobile.ui.screen.splash.SplashFragment

class SplashStateCollector(private val fragment: SplashFragment) {

  suspend operator fun invoke() {
    fragment.viewModel.eventFlow
      .flowWithLifecycle(fragment.getLifecycle(), Lifecycle.State.STARTED)
      .collect(X_2(fragment, 5))
  }
}
