package app.ui.binding

import android.text.TextWatcher
import android.view.View
import app.imagepicker.InputValidators
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.model.login.BeforeLoginFlow
import java.util.regex.Pattern
import android.widget.TextView
import app.core.setTextChangedListener
import app.form.FormState

/*
 * What ValidatedInputBinding (the sign-up ID field) reads from and writes to its form state: the
 * submit button is enabled for a non-empty, valid ID.
 */

/** Submitting is possible once the field holds text that passed validation. */
val FormState.isEnabled: Boolean get() = isValid && text.isNotEmpty()

/** The validation result of the entered text: its message, error flag and whether it can be submitted. */
fun FormState.copy(message: String, isError: Boolean, isEnabled: Boolean): FormState =
    copy(message = message, isError = isError, isValid = isEnabled)

/** The receiver form of setTextChangedListener(view, watcher, afterTextChanged). */
fun TextView.setTextChangedListener(watcher: TextWatcher?, afterTextChanged: ((String) -> Unit)?) =
    setTextChangedListener(this, watcher, afterTextChanged)

/** An ID is 8 to 20 ASCII letters or digits... */
val InputValidators.validPattern: Pattern get() = alphanumericPattern

/** ...and not digits only. */
val InputValidators.invalidPattern: Pattern get() = digitsPattern

/** The receiver form of setOnClick(view, listener, loginState, flow). */
fun View.setOnClick(listener: View.OnClickListener?, loginState: LoginRequiredState?, flow: BeforeLoginFlow?) =
    app.binding.adapters.setOnClick(this, listener, loginState, flow)
