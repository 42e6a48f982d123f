/*
 * Decides whether the home screen should refresh, and acts only when the view model reports the
 * user is not logged in and showable. A refresh happens when the configured home refresh interval
 * has passed since the last refresh, or when a non-empty interest update is pending. In that case
 * the pending update is cleared, the reason is logged to Crashlytics, and the navigator refreshes
 * home. Otherwise, interesting places are loaded in the background if the session holds an access
 * token. Either way, the user's interesting places are then fetched.
 */
package app.ui.actions

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.my.Interesting
import jalvitro.mobile.ui.screen.home.HomeFragment
import kotlinx.coroutines.launch

suspend fun HomeAutoRefreshCheck(viewModel: HomeViewModel, fragment: HomeFragment) {
    if (!viewModel.isLoggedInAndShowable()) {
        if (Constants.ApiRefreshSeconds.isOverRefreshTime(viewModel.lastRefreshTime, viewModel.appState.config.refreshHomeIntervalInSeconds) ||
            fragment.sharedViewModel.interestUpdateEvent.value?.isNotEmpty() == true
        ) {
            // Reset the pending interest value before refreshing
            if (fragment.sharedViewModel.interestUpdateEvent.value?.isNotEmpty() == true) {
                val sharedViewModel = fragment.sharedViewModel
                val emptyInterest = Interesting.RQ(null, null, null)
                // The event is first set to a request with all fields null and then to null, so
                // its held value ends as null.
                sharedViewModel.interestUpdateEvent.value = emptyInterest
                sharedViewModel.interestUpdateEvent.value = null
            }
            // The time check is evaluated again only to choose the log label, so reaching the else
            // branch means the pending interest alone triggered the refresh.
            if (Constants.ApiRefreshSeconds.isOverRefreshTime(viewModel.lastRefreshTime, viewModel.appState.config.refreshHomeIntervalInSeconds)) {
                val refreshType = "Home Refresh Type : Auto(Time Over)"
                if (!TextUtils.isEmpty(refreshType)) {
                    try {
                        FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $refreshType")
                    } catch (e: IllegalStateException) {
                        // logging is skipped when Crashlytics is unavailable
                    }
                }
            } else {
                val refreshType = "Home Refresh Type : Changed Interest"
                if (!TextUtils.isEmpty(refreshType)) {
                    try {
                        FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $refreshType")
                    } catch (e: IllegalStateException) {
                        // logging is skipped when Crashlytics is unavailable
                    }
                }
            }

            fragment.navigator.refreshHome()
        } else {
            // no refresh needed and no interest data yet
            if (viewModel.getSession().hasAccessToken)
                // Launched in the view model scope, so this load is not awaited here and keeps
                // running if the STARTED block that called this check is cancelled.
                viewModel.viewModelScope.launch { loadInterestingPlaces(viewModel) }
        }

        // Runs whichever branch ran above, as long as the user is not logged in and showable.
        viewModel.fetchMyInterestingPlaces()
    }
}
