/*
 * Collects every capture event and passes it to ScreenCaptureHandler; collectLatest cancels a
 * handler still running when a newer event arrives.
 */
package app.receipt.upload

import app.dialog.CaptureEvent as DialogEvent
import jalvitro.mobile.ui.screen.webview.WebFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun ScreenCaptureStarter(fragment: WebFragment) {
    DialogEvent.events.collectLatest ScreenCaptureHandler@{ ScreenCaptureHandler(it as DialogEvent, fragment) }
}
