package app.splash

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.constants.Constants
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Turns on developer mode for develop flavors, then starts the startup work (initialization,
 * version check, login check) in the view model's scope, so it outlives the caller.
 */
fun AppStartupViewModel.start() {
    // Written only when missing, so the flag is never cleared here and repeat starts skip the write.
    if (Constants.DeployFlavor.isDevelopFlavor("globalProduct") && !pref.isDeveloperMode()) {
        pref.prefs.edit().putBoolean("developer_mode", true).apply()
    }
    viewModelScope.launch { AppVersionChecker(this@start).invoke() }
}

/** One-off events for the splash screen (the read-only side of eventChannel). */
val AppStartupViewModel.events: SharedFlow<Any> get() = eventFlow
