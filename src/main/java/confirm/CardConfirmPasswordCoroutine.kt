package confirm

import app.card.ui.PasswordViewModel
import jalvitro.mobile.domain.model.PayloadQuestResult

/**
 * The callback SubmitCardCoroutine hands to the card password check (CheckPasswordJob): on a
 * confirmed check the screen shows [title]; [onDone] runs after the check either way.
 * No evidence beyond SubmitCardCoroutine ("the confirm callback gets onDone, the view model and the
 * title"); a failed check has already shown its error dialog (checkPassword).
 */
class CardConfirmPasswordCoroutine(
    private val onDone: (() -> Any?)?,
    private val viewModel: PasswordViewModel,
    private val title: String?,
) : (PayloadQuestResult?) -> Unit {

    override fun invoke(payload: PayloadQuestResult?) {
        if (payload != null && title != null) {
            viewModel.showSnackbarMessage(title)
        }
        onDone?.invoke()
    }
}
