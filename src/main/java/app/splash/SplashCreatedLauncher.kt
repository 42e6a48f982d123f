/*
 * Restarts a SplashStartLambda block each time the fragment's lifecycle enters CREATED.
 */
package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.splash.SplashFragment
import kotlinx.coroutines.CoroutineScope

class SplashCreatedLauncher(private val fragment: SplashFragment) {

  suspend operator fun invoke() {
    // The cast lets SplashStartLambda be passed as the suspend block that repeatOnLifecycle takes.
    @Suppress("UNCHECKED_CAST") fragment.repeatOnLifecycle(Lifecycle.State.CREATED, SplashStartLambda(null, fragment) as suspend CoroutineScope.() -> Unit)
  }
}
