/*
 * Turns each phone verification UI event into an effect on the fragment. It can open the country
 * code sheet, hide the keyboard or clear the phone field. It can also push the phone number,
 * validity or country into the fragment's view model.
 */
package app.member.profile

import app.confirm.ClearPhone
import app.confirm.CountryCodeClick
import app.confirm.CountryUpdate
import app.confirm.HideKeyboard
import app.confirm.OnConfirmState
import app.confirm.PhoneAndCode
import app.confirm.VerifyEvent
import android.view.inputmethod.InputMethodManager
import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment

class UiEventHandler(private val fragment: ForeignUserInfoUpdateFragment) {
    suspend fun handle(event: VerifyEvent) {
        // An event type outside the listed ones throws NoWhenBranchMatchedException.
        when (event) {
            is CountryCodeClick -> {
                // The sheet preselects the view model's current phone country code, or null when
                // none is set, and its click handler is built with kind 1, whereas the country
                // flow path in the shared collector uses kind 2.
                val current = fragment.theViewModel.phoneCountry.value?.countryCode
                fragment.showCountryCodeSheet(
                    current,
                    ForeignInfoClickHandler(fragment, 1),
                )
            }
            is HideKeyboard -> {
                val view = fragment.binding.actionBinding.etPhone
                // The input method service is looked up by its name string and hidden against the
                // phone field's window token, and flag 0 requests no special hiding behavior.
                val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
            is ClearPhone -> fragment.binding.actionBinding.phoneTextInput.setText("")
            is PhoneAndCode -> fragment.theViewModel.setPhoneNumber(event.phoneNumber)
            is OnConfirmState -> fragment.theViewModel.mutableValid.value = event.state
            is CountryUpdate -> fragment.theViewModel.updatePhoneCountry(event.phoneCountry)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
