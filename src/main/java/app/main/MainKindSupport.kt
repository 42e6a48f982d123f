package app.main

import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Callbacks MainActivity hands its dialogs and startup checks, by [kind]:
 * kind 2: the notification-consent failure dialog's extra positive action (the dialog itself opens
 * the settings screen its action names); kinds 3/4: startup checks run beside InitializerFactory
 * 20/21 in startupChecksCoroutine.
 */
class EventPayload(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // kind 2: no evidence beyond MainActivityCallbacks (the dialog's action opens the settings)
            // kinds 3/4: no evidence beyond startupChecksCoroutine
            else -> Unit
        }
    }
}

/**
 * The ok button of the app-config failure dialog (InitializationJob, kind 1): the dialog closes;
 * no evidence beyond InitializationJob of more.
 */
class EventFunction(private val viewModel: MainViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/**
 * Launched once the member's service summary arrives (ActivityEventCollector kind 0).
 * No evidence beyond ActivityEventCollector of the dialog it decides on: it does nothing more.
 */
class HandleReviewDialogTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/**
 * Collects the main screen's states while the activity is STARTED (LifecycleStartedLauncher).
 * No evidence beyond LifecycleStartedLauncher of how the activity handles them.
 */
suspend fun StartedStateCollector(activity: MainActivity) {
    activity.viewModel.eventsFlow.collect { }
}
