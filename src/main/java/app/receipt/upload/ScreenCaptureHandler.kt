/*
 * Handles one capture event: it logs the event, finds which URI pattern the fragment's current URL
 * matches, and records a non-fatal exception with Crashlytics.
 */
package app.receipt.upload

import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import app.dialog.CaptureEvent as DialogEvent
import jalvitro.mobile.domain.model.enums.PatternType
import jalvitro.mobile.ui.screen.webview.WebFragment
import app.logging.Logger2
import app.pool2.PoolRegistry
import app.support.KoinException

suspend fun ScreenCaptureHandler(
    dialogEvent: DialogEvent,
    fragment: WebFragment
) {
    PoolRegistry.pool.tag("EventBus")
    dialogEvent.toString()
    Logger2.debug()
    val viewModel = fragment.navigator
    // The cast throws if the URL state holds null or a non-String value.
    val uriPattern = viewModel.getUriPattern(viewModel.urlStateFlow.value as String)
    val matchedPattern = uriPattern.matchPattern
    // With no matched pattern, pathId falls back to -1 and patternType to UNKNOWN.
    val pathId = matchedPattern?.pathId ?: -1L
    val patternType = matchedPattern?.patternType() ?: PatternType.UNKNOWN
    PoolRegistry.pool.tag("KMSKMSKMS")
    patternType.toString()
    Logger2.debug()
    @Suppress("UNUSED_VARIABLE") val errorMessage = "onScreenCaptured : WebFragment[$patternType]$pathId"
    try {
        // An IllegalStateException here is swallowed, so the collecting coroutine keeps running.
        CrashlyticsLogger.getInstance().recordException(KoinException(4))
    } catch (e: IllegalStateException) {
    }
}
