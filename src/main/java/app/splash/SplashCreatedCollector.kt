/*
 * Runs SplashFinishCollector each time the fragment reaches CREATED, cancels it when the lifecycle
 * drops below that state, and suspends until the fragment is destroyed.
 */
package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.splash.SplashFragment

class SplashCreatedCollector(val fragment: SplashFragment) {

  suspend operator fun invoke() {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) { SplashFinishCollector(fragment).invoke() }
  }
}
