package app.dialog

/**
 * Posted on the app bus once the account withdrawal has completed and its message was shown
 * (ShowMessageAfterDelay). No evidence beyond ShowMessageAfterDelay for a payload.
 */
object WithdrawCompletedEvent
