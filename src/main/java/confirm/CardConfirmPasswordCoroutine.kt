package confirm

import app.card.ui.PasswordViewModel
import app.ui.actions.HomeCallbackHandler
import jalvitro.mobile.domain.model.PayloadQuestResult

/**
 * The callback SubmitCardCoroutine hands to the card password check (CheckPasswordJob): the app's own
 * confirm callback, HomeCallbackHandler kind 4, which takes the same three (onDone, the view model,
 * the title). [onDone] runs after the check either way; a confirmed check shows the quest's or
 * [title]'s message and ends the password step (PasswordViewModel.emitEvents, so the screen closes
 * with its result); a failed check has already shown its error dialog (checkPassword).
 */
class CardConfirmPasswordCoroutine(
    private val onDone: (() -> Any?)?,
    private val viewModel: PasswordViewModel,
    private val title: String?,
) : (PayloadQuestResult?) -> Unit {

    override fun invoke(payload: PayloadQuestResult?) {
        HomeCallbackHandler(onDone?.let { done -> { done(); Unit } }, viewModel, title.orEmpty()).invoke(payload)
    }
}
