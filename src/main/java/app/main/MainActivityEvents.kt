package app.main

import app.dialog.EventChannel
import jalvitro.mobile.R
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Posted when notifications are allowed but their channel isn't made yet (MainCallbackAction
 * kind 0, MainStartupAction branch 2); senders post the channel itself, like ChatEvent.
 * [collectEvents] makes the notification channel on each post.
 */
object NotificationChannelEvent : EventChannel() {
    /** The channel itself, as the senders read it (`event.post(event)`). */
    val event: EventChannel
        get() = this
}

/** Makes the notification channel each time [NotificationChannelEvent] is posted (MainStartupAction's last branch). */
suspend fun MainActivity.collectEvents() {
    NotificationChannelEvent.events.collect { viewModel.createNotificationChannel() }
}

/** Handles the link the activity was started with (MainStartupAction branch 1); no evidence beyond MainStartupAction. */
fun MainActivity.handleNavigation() = handleIntentLink(intent, "navigation")

/** Asks the activity to close the app: MainCallbackAction's last kind finishes every activity of the task. */
class ActivityActionEvent

/**
 * Whether the account a universal link was opened for differs from the signed-in one
 * (StartedLifecycleJob shows the mismatch dialog on true). Nothing in the tree sets it: no
 * evidence beyond StartedLifecycleJob.
 */
object UnivLinkHub {
    private val mutableAccountState = MutableStateFlow(false)

    val accountState: StateFlow<Boolean>
        get() = mutableAccountState

    fun updateAccountState(mismatch: Boolean) {
        mutableAccountState.value = mismatch
    }
}

/** The main activity's dialogs by the situation they answer (StartedLifecycleJob). */
class MainDialogSwitcher(private val activity: MainActivity) {
    /** Tells the user the link was meant for another account. */
    fun showAccountMismatchDialog() {
        activity.viewModel.showOneButtonDialog(message = activity.getString(R.string.w25_account_mismatch_message))
        UnivLinkHub.updateAccountState(false)
    }
}

val MainActivity.dialogSwitcher: MainDialogSwitcher
    get() = MainDialogSwitcher(this)
