/*
 * Turns one VerifyEvent into work on the withdrawal-certify fragment. A country-code tap opens the
 * country bottom sheet, whose pick goes back to the view model. Keyboard and clear events touch
 * the phone and verify fields directly. Phone and country events copy their values into the view
 * model's flows, and a true confirm state logs the mobile-verify-complete event.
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
import app.confirm.VerifyEvent
import countryselect.CountryBottomSheetFragment
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.ui.screen.my.ByeCertifyFragment
import kotlinx.coroutines.flow.update

private suspend fun ByeCertifyFragment.handlePhoneEventSuspend(event: VerifyEvent) {
    when (event) {
        is OpenCountrySelect -> {
            val fragmentManager = parentFragmentManager

            // When there is no summary state yet, or it has no country code, this falls back to an
            // empty code rather than skipping the sheet.
            val selectedCountry = infoViewModel.summaryState.value?.countryCode ?: ""

            val bottomSheetItem = CountryCodeModel(selectedCountry)
            val listener =
                SimpleItemClickListener<CountryCodeModel> {
                    viewModel.setSelectedCountry(
                        phoneCountry = it,
                    )
                }
            val bottomSheetTag = CountryBottomSheetFragment::class.java.simpleName
            // The class-name tag lets a repeated tap find the sheet that is already showing, so a
            // second one is not stacked on top.
            if (fragmentManager.findFragmentByTag(bottomSheetTag) == null) {
                val countryBottomSheetFragment = CountryBottomSheetFragment()
                // The current code travels in the arguments bundle, while the listener is set on
                // the instance.
                countryBottomSheetFragment.arguments =
                    bundleOf("bottom_sheet_item" to bottomSheetItem)
                countryBottomSheetFragment.itemClickListener = listener
                countryBottomSheetFragment.show(fragmentManager, bottomSheetTag)
            }
        }
        is HidePhoneKeyboard -> {
            val editText = binding.toolbarContainer.etPhone
            val imm = editText.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flag 0 asks for an unconditional hide, using the phone field's window token.
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }
        is ClearPhoneInput -> {
            binding.toolbarContainer.etVerify.setText("")
        }
        is PhoneAndCode -> {
            // The lambda ignores the old value, so the flow's value is simply replaced.
            viewModel.phoneNumber.update { event.phoneNumber }
        }
        is CountryUpdate -> {
            viewModel.selectedCountry.update { event.phoneCountry }
        }
        is OnConfirmState -> {
            // A false state logs nothing.
            if (event.state) {
                viewModel.trackEvent(AttributionKeys.WITHDRAW_MobileVerifyComplete)
            }
        }
    }
}
