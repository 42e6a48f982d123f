package app.ui.actions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

/** Home's login gate as collectHomeFragmentStarted reads it. */
data class HomeLoginState(val isLoggedInAndShowable: Boolean)

/**
 * The current login gate of home ([HomeViewModel.isLoggedInAndShowable]), read once per collection:
 * collectHomeFragmentStarted collects it again on each start, so a login change made elsewhere is
 * seen when home comes back.
 */
val HomeViewModel.stateFlow: Flow<HomeLoginState>
    get() = flow { emit(HomeLoginState(isLoggedInAndShowable())) }

/**
 * The notification statistics refresh after the badge is cleared (collectHomeFragmentStarted).
 * No evidence beyond collectHomeFragmentStarted of a statistics request (NotificationsService has
 * none); nothing is fetched.
 */
@Suppress("RedundantSuspendModifier")
suspend fun HomeViewModel.fetchNotificationStat() = Unit

/**
 * The app's push badge count (collectHomeFragmentStarted clears it when a signed-in user opens
 * home). No evidence beyond that caller of where the count is kept: it is held here for the
 * process, and [sendBroadCastNotification] publishes it on [count].
 */
object PushManager {
    private var stored = 0
    private val countState = MutableStateFlow(0)

    /** The last published badge count. */
    val count: StateFlow<Int> = countState.asStateFlow()

    /** Adds one received push to the stored count. */
    fun addCount() {
        stored += 1
    }

    /** Clears the stored badge count. */
    fun removeCountData() {
        stored = 0
    }

    /** Publishes the stored badge count to its observers. */
    fun sendBroadCastNotification() {
        countState.value = stored
    }
}
