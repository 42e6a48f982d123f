/*
 * While the home fragment is at least started, watches the view model state only for changes in
 * the logged-in-and-showable flag. Each change reloads the footer. A change to true also clears
 * the push badge count, broadcasts the notification update and fetches notification stats.
 */
package app.ui.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.home.HomeFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

suspend fun collectHomeFragmentStarted(viewModel: HomeViewModel, fragment: HomeFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.stateFlow.distinctUntilChangedBy {
            it.isLoggedInAndShowable
        }
            .map { it.isLoggedInAndShowable }
            .collectLatest {
                fragment.reloadFooter()
                if (it) {
                    // clear badge count
                    PushManager.removeCountData()
                    PushManager.sendBroadCastNotification()
                    viewModel.fetchNotificationStat()
                }
            }
    }
}
