/*
 * Reacts to values from a flow for an InputPhoneNumFragment, and the constructor index decides
 * what each value does. Depending on the index, it clears the auth code or phone number input,
 * clears the auth code when a form field empties, or navigates with a copied sign-up bundle. It
 * can also scroll to the bottom, open a country sheet, or restore a stored phone number. The
 * expected type of the value depends on the index, so a value of another type throws
 * ClassCastException at the cast.
 */
package app.signup

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.form.FormState
import app.imagepicker.AppUtils
import countryselect.CountryBottomSheetFragment
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment
import kotlinx.coroutines.flow.FlowCollector

class PhoneNumFragmentCollector(
    fragment: InputPhoneNumFragment,
    index: Int
) : FlowCollector<Any?> {
    private val index: Int = index
    private val fragment: InputPhoneNumFragment = fragment

    override suspend fun emit(value: Any?) {
        val fragment = this.fragment
        if (index == 0) {
            fragment.binding.authCodeInput.setText("")
        } else if (index == 1) {
            fragment.binding.phoneNumberInput.setText("")
        } else if (index == 2) {
            value as FormState
            // Only empty text clears the auth code; any other text leaves it as it is.
            if (value.text.length == 0) {
                fragment.binding.authCodeInput.setText("")
            }
        } else if (index == 3) {
            // Copies the dash-free phone number, auth code and country into the bundle and passes
            // it under "SignUpKey", the key SignUpInfoViewModel reads.
            val destinationId = (value as Number).toInt()
            val viewModel = fragment.viewModel
            val model = viewModel.signUpBundle.value.copy(
                phoneNumber = viewModel.phoneNumberField.value.text.replace("-", ""),
                authCode = viewModel.authCodeField.value.text,
                phoneCountry = viewModel.phoneCountry.value
            )
            val navController = fragment.findNavController()
            AppUtils.navigateTo(navController, destinationId, bundleOf("SignUpKey" to model))
        } else if (index == 4) {
            // The scroll runs 100 ms later from the view's queue, using the scroll view's bottom
            // coordinate as the y offset.
            fragment.binding.authCodeInput.postDelayed(
                {
                    val scrollView = fragment.binding.scrollView
                    scrollView.scrollTo(0, scrollView.bottom)
                }, 100L
            )
        } else if (index == 5) {
            val parentFragmentManager = fragment.parentFragmentManager
            // The sheet opens with the country code currently held in phoneCountryFlow.
            val model = CountryCodeModel(fragment.viewModel.phoneCountryFlow.value.countryCode)
            val simpleName: String = CountryBottomSheetFragment::class.java.simpleName
            // Only one country sheet may be shown at a time
            if (parentFragmentManager.findFragmentByTag(simpleName) == null) {
                val sheet = CountryBottomSheetFragment()
                sheet.arguments = bundleOf("bottom_sheet_item" to model)
                // The chosen country comes back through the fragment's onCountrySelected.
                sheet.listener = fragment::onCountrySelected
                sheet.show(parentFragmentManager, simpleName)
            }
        } else {
            // Any index other than 0 through 5 lands here and expects a SignUpBundleModel.
            val model = value as SignUpBundleModel
            if (model.phoneNumber.length > 0) {
                // An empty stored number leaves the input untouched; otherwise the text is set
                // through post.
                fragment.binding.phoneNumberInput.post {
                    fragment.binding.phoneNumberInput.setText(model.phoneNumber)
                }
            }
        }
    }
}
