package jalvitro.mobile.ui.screen.login.find

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.core.CountryCodeAdapter
import app.ui.binding.FragmentLoginFindBinding
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/*
 * The find screen's input pieces FindFragment reads, on the binding DataBinderMapperImpl gives
 * fragment_login_find (PhoneSignupBinding, a FragmentLoginFindBinding).
 */

/** The spacer kept visible under the tab panels: the form's bottom view (objects[20], id-bound). */
internal val FragmentLoginFindBinding.keyboardSpacer: View
    get() = divider

/** A phone country's code as the find form shows it beside the phone input ("KR+82", countryCodeForView). */
internal val PhoneCountry.code: String
    get() = countryCodeForView()

/** Shows the selected country's code in the form's country-code label (firstLabel, where the binding writes it). */
internal fun FragmentLoginFindBinding.updatePhoneCountryCode(code: String) {
    firstLabel.text = code
}

/** The phone input's own state: the country its number is formatted for. */
internal class PhoneInputModel(private val input: TextView) {
    /** Formats the number typed in the input for [country] (CountryCodeAdapter, as the binding does). */
    fun updatePhoneCountry(country: PhoneCountry) {
        CountryCodeAdapter.setCountry(input, country, null)
    }
}

/** The input's phone state (FindFragment updates the selected country through it). */
internal val AppCompatEditText.viewModel: PhoneInputModel
    get() = PhoneInputModel(this)

/**
 * The input's clear actions: one Unit each time its text goes from non-empty to empty (cleared by
 * the user or its clear button), while collected.
 */
internal val AppCompatEditText.clearEvents: Flow<Unit>
    get() = callbackFlow {
        var wasEmpty = text.isNullOrEmpty()
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val isEmpty = s.isNullOrEmpty()
                if (isEmpty && !wasEmpty) trySend(Unit)
                wasEmpty = isEmpty
            }
        }
        addTextChangedListener(watcher)
        awaitClose { removeTextChangedListener(watcher) }
    }
