package app.ui.actions

import jalvitro.mobile.ui.screen.home.HomeFragment
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

internal class HomeFragmentLoader(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The block returns at once, so each lifecycle restart ends immediately.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs while the fragment is at least CREATED: hands the view model to
        // PopupDisplaySuspendLambda on the view model's own scope.
        val homeViewModel = fragment.viewModel
        CoroutineLauncher.launch(homeViewModel.viewModelScope, null, null, PopupDisplaySuspendLambda(homeViewModel, null), 3)
    }
}
