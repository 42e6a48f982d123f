package app.ui.binding

import android.text.TextWatcher
import android.widget.TextView
import app.core.AppComponentBindingAdapters
import app.core.setTextWatcher
import app.form.FormState
import binding.TextBindingAdapter
import jalvitro.mobile.model.component.TitleBarModel
import refund.account.AccountRefundStateCollector
import refund.account.RefundAccountViewModel

// The names BankAccountBinding reads on RefundAccountViewModel, on the view model's own flows.
// No evidence beyond BankAccountBinding.
val RefundAccountViewModel.name get() = memberNameFlow
val RefundAccountViewModel.bank get() = bankModelState
val RefundAccountViewModel.titleBar get() = titleBarState
val RefundAccountViewModel.subtitle get() = subtitleState
val RefundAccountViewModel.canSubmit get() = canSubmitState
val RefundAccountViewModel.accountForm get() = accountFormState
val RefundAccountViewModel.bankName get() = bankNameState
val RefundAccountViewModel.mutableAccountForm get() = accountFormFlow
val RefundAccountViewModel.resourceProvider get() = resourceManager

/** The bank row click: sends the current bank out, which opens the bank sheet. */
suspend fun RefundAccountViewModel.accountRequestClick() = AccountRefundStateCollector(this)

/** The account field's message line: the form state's message, coloured by its state. */
fun TextBindingAdapter.setFormStateText(view: TextView, state: FormState?) =
    AppComponentBindingAdapters.setFormState(view, state)

/** The text watcher setter called on the view. */
fun TextView.setTextWatcher(watcher: TextWatcher?, afterTextChanged: ((String) -> Unit)?) =
    setTextWatcher(this, watcher, afterTextChanged)

/** FormState copy under the short names the bank account binding uses. */
fun FormState.copy(
    message: String = this.message,
    text: String = this.text,
    focused: Boolean = isFocused,
    error: Boolean = isError,
    valid: Boolean = isValid,
): FormState = copy(message = message, text = text, isFocused = focused, isError = error, isValid = valid)

/** The app bar include takes its title bar model as "viewModel". */
fun AppbarMyBinding.setViewModel(model: TitleBarModel?) = setTitleBarModel(model)
