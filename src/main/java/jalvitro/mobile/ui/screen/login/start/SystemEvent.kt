package jalvitro.mobile.ui.screen.login.start

/** One-shot notices of the start (login) screen, collected by StartFragment from LoginViewModel.systemEvents. */
sealed interface SystemEvent {
    /** The passkey was submitted: the screen shows the "passkey submitted" note. */
    data object SubmitPasskey : SystemEvent
}
