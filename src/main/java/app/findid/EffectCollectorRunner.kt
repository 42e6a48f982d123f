package app.findid

import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment

/**
 * Collects the find-id result screen's effects (the dialog requests of its log-in view model,
 * [collectEffects]) for FindIdStartedCollector, which runs it while the screen is started.
 * No evidence beyond FindIdStartedCollector for more than that one collection.
 */
class EffectCollector(private val fragment: FindIdCompleteFragment) {
    suspend fun collectFlows() = collectEffects(fragment)
}
