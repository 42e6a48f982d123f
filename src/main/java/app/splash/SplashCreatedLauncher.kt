package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.splash.SplashFragment

class SplashCreatedLauncher(private val fragment: SplashFragment) {

  suspend operator fun invoke() {
    // repeatOnLifecycle restarts the block each time CREATED is reached, cancels it on destroy,
    // and suspends until then.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) { SplashStartLambda(fragment).invoke() }
  }
}
