package main

import androidx.lifecycle.asFlow
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Shows or hides the activity's loading dialog for each value of the app-wide loading flag that
 * view models set through showLoading/hideLoading.
 */
class LoadingStateObserver(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.viewModel.loadingStatus.status.asFlow().collect { isLoading ->
            activity.setLoadingVisible(isLoading)
        }
    }
}
