/*
 * Collects values for the info-input fragment, and kind decides how each value is handled. Kind 0
 * takes a SignUpBundleModel and copies its non-empty strings into the form's views. Every other
 * kind takes a CountryCodeModel and opens a country bottom sheet that hands the selection to the
 * fragment's onCountrySelected.
 */
package app.signup

import app.ui.binding.FormBinding
import app.core.BundleFactory
import countryselect.CountryBottomSheetFragment
import jalvitro.mobile.domain.model.ui.members.CountryBottomsheetUiModel
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import jalvitro.mobile.ui.screen.login.signup.InputInfoFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class SignUpFormCollector(
    private val fragment: InputInfoFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> populateFields(value as SignUpBundleModel)

            else -> {
                val model = value as CountryCodeModel
                val parentFragmentManager = fragment.parentFragmentManager
                val listener: (CountryBottomsheetUiModel) -> Unit = fragment::onCountrySelected
                val simpleName = CountryBottomSheetFragment::class.java.simpleName
                // The sheet's class name is used as its tag, so while a sheet is added under that
                // tag no second one is shown.
                if (parentFragmentManager.findFragmentByTag(simpleName) == null) {
                    val sheet = CountryBottomSheetFragment()
                    val bundle = BundleFactory.create(Pair("bottom_sheet_item", model))
                    sheet.arguments = bundle
                    sheet.listener = listener
                    sheet.show(parentFragmentManager, simpleName)
                }
            }
        }
    }

    suspend fun populateFields(bundle: SignUpBundleModel) {
        // The delay is cancellable, so if the collection is cancelled within these 100 ms the form
        // is not filled.
        delay(100)
        val binding = fragment.binding2 as FormBinding
        // An empty string leaves its view unchanged, so only supplied values overwrite what is
        // shown.
        if (bundle.name.length > 0) {
            val nameText = bundle.name
            binding.phoneField.setText(nameText)
        }

        val birth = bundle.birth
        if (birth.length > 0) {
            binding.emailField.setText(birth)
        }
        val gender = bundle.gender
        if (gender.length > 0) {
            // The check ignores case, so "male" checks optionTwo, and any other non-empty value
            // checks optionOne.
            if (gender.uppercase(Locale.ROOT) == "MALE".uppercase(Locale.ROOT))
                binding.optionTwo.isChecked = true
             else
                binding.optionOne.isChecked = true

        }
        val email = bundle.email
        if (email.length > 0) {
            binding.passwordField.setText(email)
        }
    }
}
