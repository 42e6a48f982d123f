/*
 * Collects the view model's certify events for as long as the flow keeps emitting, handling each
 * one in order on the fragment. A country tap shows the country bottom sheet once, and a pick in
 * that sheet feeds setSelectedCountry. Keyboard and clear events act on the phone and verify
 * fields. Phone and country events overwrite the matching view-model flows, and a true confirm
 * state logs the verify-complete event.
 */
package app.mypage

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import app.confirm.ClearPhone as ClearPhoneInput
import app.confirm.CountryUpdate
import app.confirm.HideKeyboard as HidePhoneKeyboard
import app.confirm.OnConfirmState
import app.confirm.CountryCodeClick as OpenCountrySelect
import app.confirm.PhoneAndCode
import countryselect.CountryBottomSheetFragment
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.ui.screen.my.ByeCertifyFragment
import kotlinx.coroutines.flow.update

internal suspend fun ByeCertifyFragment.observeCertifyStateSuspend() {
    // Each event is handled before the next is taken, so a slow branch holds up the ones that
    // follow.
    viewModel.events.collect { event ->
        when (event) {
            is OpenCountrySelect -> {
                val fragmentManager = parentFragmentManager

                // Falls back to an empty code when the summary is not loaded or has no country.
                val selectedCountry = infoViewModel.summaryState.value?.countryCode ?: ""

                val bottomSheetItem = CountryCodeModel(selectedCountry)
                val listener =
                    SimpleItemClickListener<CountryCodeModel> {
                        // Runs on the sheet's click, not now; it writes the pick back into the
                        // view model.
                        viewModel.setSelectedCountry(
                            phoneCountry = it,
                        )
                    }
                val bottomSheetTag = CountryBottomSheetFragment::class.java.simpleName
                // If a sheet with this tag is already attached, the tap does nothing.
                if (fragmentManager.findFragmentByTag(bottomSheetTag) == null) {
                    val countryBottomSheetFragment = CountryBottomSheetFragment()
                    countryBottomSheetFragment.arguments =
                        bundleOf("bottom_sheet_item" to bottomSheetItem)
                    // The listener is set on the fragment object, because the bundle only carries
                    // the current code.
                    countryBottomSheetFragment.itemClickListener = listener
                    countryBottomSheetFragment.show(fragmentManager, bottomSheetTag)
                }
            }
            is HidePhoneKeyboard -> {
                val editText = binding.toolbarContainer.etPhone
                val imm =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                // Uses the phone field's window token, and flag 0 means the keyboard is hidden
                // without conditions.
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
            }
            is ClearPhoneInput -> {
                // Empties the verification-code field, not the phone field.
                binding.toolbarContainer.etVerify.setText("")
            }
            is PhoneAndCode -> {
                viewModel.phoneNumber.update { event.phoneNumber }
            }
            is CountryUpdate -> {
                // Replaces the selected country with the event's value.
                viewModel.selectedCountry.update { event.phoneCountry }
            }
            is OnConfirmState -> {
                // Only a true state is logged; a false one is dropped.
                if (event.state) {
                    viewModel.trackEvent(AttributionKeys.WITHDRAW_MobileVerifyComplete)
                }
            }
        }
    }
}
