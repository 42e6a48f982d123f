package jalvitro.mobile.ui.screen.map

import app.main.MainViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The activity-scoped main view model (BaseFragment.mainViewModel), as the map screen names it. */
val HospitalMapFragment.activityViewModel: MainViewModel get() = mainViewModel

private const val REFRESH_ENABLED_KEY = "jalvitro.mobile.ui.screen.map.RefreshEnabledState"

/** Whether the main screen's pull-to-refresh may run; kept on the main view model and closed with it. */
class RefreshEnabledState : AutoCloseable {
    val enabled = MutableStateFlow(true)

    override fun close() = Unit
}

/** The refresh switch of this main view model, made on first use. */
val MainViewModel.refreshEnabledState: RefreshEnabledState
    get() = getCloseable(REFRESH_ENABLED_KEY)
        ?: RefreshEnabledState().also { addCloseable(REFRESH_ENABLED_KEY, it) }

/**
 * Turns the main screen's pull-to-refresh on or off; the map screen turns it off while it shows.
 * No evidence beyond HospitalMapFragment of who reads the switch.
 */
fun MainViewModel.enabledRefreshState(v: Boolean) {
    refreshEnabledState.enabled.value = v
}
