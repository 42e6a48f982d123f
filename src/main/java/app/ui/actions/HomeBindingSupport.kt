package app.ui.actions

import app.navigation.NavigationStyle
import app.navigation.navigateTo
import jalvitro.mobile.domain.attribution.AttributionKeys

// Members FragmentHomeBindingImpl reads on the home view model; no evidence beyond that binding.

/** The one-shot home navigation events (set, then cleared to null). */
val HomeViewModel.navigationEvent get() = homeEvent

/** The count of tickets not used yet: the last home floating summary's ticket count. */
val HomeViewModel.usedTicketCount get() = floatingCountState

/** Logs a home click with the default properties; the hub sends it with its usual batching. */
fun HomeViewModel.logAttribution(attributionKey: AttributionKeys, sendImmediately: Boolean) =
    logHomeAttributionEvent(attributionKey)

/** Logs a home click with the default properties. */
fun HomeViewModel.logClick(attributionKey: AttributionKeys) = logHomeAttributionEvent(attributionKey)

/** The used-ticket alert was acted on: its count is cleared until the next summary loads. */
fun HomeViewModel.dismissUsedTicketAlert() {
    floatingCountState.value = 0
}

/** After login, the preference banner opens the same interest screen its click opens. */
fun HomeViewModel.onPreferencePointClick() = navigateTo(2131361918, null, NavigationStyle.DEFAULT)
