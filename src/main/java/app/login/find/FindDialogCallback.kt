package app.login.find

/**
 * Confirm actions of the find-account error dialogs over [viewModel]; [kind] picks the job of each
 * construction site.
 */
class FindDialogCallback(private val viewModel: FindViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // kind 0: no evidence beyond EmailCheckAction's failed-check dialog
            // kind 1: no evidence beyond EmailCheckAction's empty-response dialog
            // kind 2: no evidence beyond SmsCheckAction's error dialog
            // kind 3: no evidence beyond EmailSendAction's failed-send dialog
            // kind 4: no evidence beyond EmailSendAction's empty-response dialog
            // kind 5: no evidence beyond SmsSendAction's error dialog
            else -> Unit
        }
    }
}
