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

/**
 * The preference banner ("set your interests"): opens the interest selection (InterestHomeFragment).
 * FragmentHomeBindingImpl's own click posts 2131361918 (pinned as action_to_home); no evidence beyond
 * that binding and the banner's attribution key of which screen that id names.
 */
fun HomeViewModel.onPreferencePointClick() = navigateTo(jalvitro.mobile.R.id.action_to_interest_home, null, NavigationStyle.DEFAULT)
