package jalvitro.mobile.ui.screen.login.start

import app.ui.AppViewModel
import jalvitro.mobile.domain.attribution.AttributionKeys

/**
 * Logs a login screen's attribution events through the view model that screen already logs with
 * (StartFragment: its LoginViewModel; FindIdCompleteFragment: its navigator).
 * once = true logs the event only the first time (AppViewModel's isUnique).
 */
class ScreenAttributionTracker(private val viewModel: AppViewModel) {
    fun logEvent(key: AttributionKeys, once: Boolean = false) =
        viewModel.logAttributionEvent(key, isUnique = once)

    fun track(key: AttributionKeys) = viewModel.logAttributionEvent(key)
}

/**
 * FindIdCompleteFragment logs with an `immediate` flag; no evidence beyond that call of what it
 * changes, so the event is logged as AppViewModel logs it by default.
 */
@Suppress("UNUSED_PARAMETER")
fun AppViewModel.logAttributionEvent(attributionKey: AttributionKeys, immediate: Boolean) =
    logAttributionEvent(attributionKey)
