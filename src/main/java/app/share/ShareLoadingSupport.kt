package app.share

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import dialoghost.DialogHostResolver
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts [block] in [scope] once, without the STARTED restarts of launchWithLifecycle (the share
 * sheet's loading collector runs for the whole view). [owner] is the host the block belongs to.
 */
@Suppress("UNUSED_PARAMETER")
fun DialogHostResolver.launchTask(
    owner: LifecycleOwner,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launch(block = block)

/**
 * Shows the activity's loading indicator while the share view model reports loading (its
 * LoadingStatus, as observeLoadingStatus does for the screens); false or null hides it.
 */
suspend fun collectShareLoading(fragment: ShareDialogFragment) {
    fragment.viewModel.loadingStatus.status.asFlow().collect { isLoading ->
        (fragment.activity as? MainActivity)?.setLoadingVisible(isLoading == true)
    }
}
