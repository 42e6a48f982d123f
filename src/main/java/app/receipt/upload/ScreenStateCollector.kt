/*
 * Feeds the navigator's fullscreen flow to FullscreenToggleCoroutine, cancelling the previous
 * handling whenever a new value arrives.
 */
package app.receipt.upload

import jalvitro.mobile.ui.screen.webview.WebFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun ScreenStateCollector(fragment: WebFragment) {
    fragment
        .navigator
        .fullscreenFlowView
        .collectLatest(FullscreenToggleCoroutine(fragment))
}
