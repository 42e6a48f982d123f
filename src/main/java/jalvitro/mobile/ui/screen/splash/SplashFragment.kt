/*
 * Splash screen that starts app startup and routes its events. Startup and the two collectors run
 * as separate coroutines in the view lifecycle scope, so they run concurrently and are cancelled
 * when the view is destroyed, and each event is handed to onSplashEvent together with this
 * fragment.
 */
package jalvitro.mobile.ui.screen.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.AppViewModel
import app.ui.BaseFragment
import app.ui.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import app.splash.AppStartupViewModel
import app.splash.events
import app.splash.start

@AndroidEntryPoint
class SplashFragment : HiltBaseFragment(R.layout.fragment_splash) {

    val splashViewModel by viewModels<AppStartupViewModel>()
    override val navigator: AppViewModel get() = splashViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.apply {
            launch {
                // start() is not awaited, so onViewCreated goes on to launch the collectors
                // without waiting for it.
                splashViewModel.start()
            }

            launch {
                splashViewModel.uiState.collect { }
            }
            launch {
                splashViewModel.events.collect { app.splash.onSplashEvent(this@SplashFragment, it) }
            }
        }

        setInputEnabled(false)
    }
}
