package app.mypage

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.CheckoutFormBinding
import app.ui.binding.RegistrationFormBinding

/**
 * The profile form's phone field (SwitchAction kind 5 clears its focus): the phone text goes into
 * emailInput (UserInfoFlowCollector index 2, fed by ObservePhoneTextSuspend).
 */
internal val RegistrationFormBinding.phoneInput: AppCompatEditText
    get() = emailInput

/**
 * The refund account form's error text (SwitchAction kind 7 hides it). The screen's generated
 * binding (BankAccountBinding over this base) writes the account form state's message with
 * setFormStateText into the fourth text view, which is dateText here.
 */
internal val CheckoutFormBinding.errorText: AppCompatTextView
    get() = dateText
