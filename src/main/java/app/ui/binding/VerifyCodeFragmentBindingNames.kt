package app.ui.binding

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.confirm.PhoneVerifyViewModel
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.flow.StateFlow

/*
 * What VerifyCodeFragmentBinding (layout_phone_edittext) reads under the names of its version of the
 * form: RecaptchaFormBinding's views (constructor order: slots 10, 3, 5, 12, 9, 2, 1) and
 * PhoneVerifyViewModel's flows.
 */

/** The code input (slot 10): shown once a code was requested, its text watcher sends six characters. */
val VerifyCodeFragmentBinding.mViewModel: AppCompatEditText get() = emailEdit

/** The phone number input (slot 3): holds the number and its country, submitted by the country dispatcher. */
val VerifyCodeFragmentBinding.resendButton: AppCompatEditText get() = codeEdit

/** The second card (slot 12): shown while a code is pending on the member profile form. */
val VerifyCodeFragmentBinding.root2: MaterialCardView get() = secondCard

/** The helper text (slot 9). */
val VerifyCodeFragmentBinding.phoneText: AppCompatTextView get() = titleText

/** The country calling code (slot 2): a click opens the country sheet. */
val VerifyCodeFragmentBinding.countryListsChip: AppCompatTextView get() = subtitleText

/** The notice text (slot 1). */
val VerifyCodeFragmentBinding.counterTextInputLayout: AppCompatTextView get() = actionText

/** Whether a code was requested (the code input, the timer and the helper show then). */
val PhoneVerifyViewModel.isLoading: StateFlow<Boolean> get() = loadingState

/** The code input's text. */
val PhoneVerifyViewModel.codeListsFlow: StateFlow<String> get() = codeText

/** The phone input's text: the number of the chosen country. */
val PhoneVerifyViewModel.phoneText: StateFlow<String> get() = formattedPhone
