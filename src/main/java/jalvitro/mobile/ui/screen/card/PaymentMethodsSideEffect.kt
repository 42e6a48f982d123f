package jalvitro.mobile.ui.screen.card

import androidx.lifecycle.viewModelScope
import app.card.ui.DeleteCreditCardContinuation
import app.card.ui.PasswordSetupViewModel
import app.core.ContextProvider
import app.dialog.EventBus
import app.dialog.MoveAction
import app.ui.AppViewModel
import jalvitro.mobile.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/*
 * What the payment methods screen (PaymentMethodFragment) collects from and posts to its view model
 * (PasswordSetupViewModel), as the screen names them.
 */

/** The payment methods screen's one-off effects. */
sealed class PaymentMethodsSideEffect {
    /** Asks to confirm deleting a payment method: [builder] holds the dialog, [negativeTitle] its cancel text. */
    class ShowPaymentMethodDeleteConfirmation(val builder: CommonDialog.Builder, val negativeTitle: String) : PaymentMethodsSideEffect()

    /** Asks to confirm deleting the registered card. */
    class ShowCreditCardDeleteConfirmation(val builder: CommonDialog.Builder, val negativeTitle: String) : PaymentMethodsSideEffect()

    /** Opens the card registration (the agreement step). */
    object AddCreditCardClick : PaymentMethodsSideEffect()

    /** Loads the registered card and the register texts again. */
    object RefreshPaymentMethods : PaymentMethodsSideEffect()

    object EditModeToggle : PaymentMethodsSideEffect()

    /** The confirmed delete: the view model deletes the card. */
    object PaymentMethodsDeleteClick : PaymentMethodsSideEffect()
}

/** The two-button dialog the confirmations build, shown through [viewModel]'s dialog. */
class CommonDialog {
    class ButtonAttribute(val text: String)

    class Builder(private val viewModel: AppViewModel, private val message: String) {
        private var negative: ButtonAttribute? = null

        fun setOnNegative(attribute: ButtonAttribute): Builder = apply { negative = attribute }

        /** The last step: shows the dialog, [onClick] running on the positive button. */
        fun setOnPositive(attribute: ButtonAttribute, onClick: () -> Unit): Builder = apply {
            viewModel.showTwoButtonDialog(message = message, confirm = attribute.text, cancel = negative?.text.orEmpty(), onConfirm = onClick)
        }
    }
}

/** The localized texts the screen names by key. */
object key {
    val alert_confirm = R.string.positive_text_5
}

/** The text of the string resource [this] in the app's language. */
fun Int.getLocaleString(): String = ContextProvider.appContext?.getString(this).orEmpty()

/**
 * The screen's effects: each time the screen collects them (every start, as the screen's own collector
 * repeats on STARTED), first a refresh, then what the view model posts.
 */
val PasswordSetupViewModel.sideEffect: Flow<PaymentMethodsSideEffect>
    get() = flow {
        emit(PaymentMethodsSideEffect.RefreshPaymentMethods)
        emitAll(sideEffects.receiveAsFlow())
    }

/** Loads the registered card and the register texts. */
fun PasswordSetupViewModel.refreshPaymentData() = loadData()

/** Hands [effect] to the screen's view model: a confirmed delete deletes the card; the others go back to the screen. */
internal fun PaymentMethodFragment.postActionSideEffect(effect: PaymentMethodsSideEffect) {
    val viewModel = navigator as PasswordSetupViewModel
    if (effect == PaymentMethodsSideEffect.PaymentMethodsDeleteClick) {
        viewModel.viewModelScope.launch(block = DeleteCreditCardContinuation(viewModel, null))
    } else {
        viewModel.sideEffects.trySend(effect)
    }
}

/** Opens the card registration, as the screen's register row does. */
internal fun PaymentMethodFragment.addCreditCard() {
    EventBus.post(MoveAction(R.id.action_to_add_card))
}
