/*
 * Callback that sends a click or selection to one of three actions, chosen by the action code
 * given at construction: go back, pick a phone country, or pick a country.
 */
package app.member.profile

import android.view.View
import androidx.lifecycle.viewModelScope
import app.member.country.CountrySelectAction
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment
import kotlinx.coroutines.launch

class ForeignInfoClickHandler(
    private val fragment: ForeignUserInfoUpdateFragment,
    private val action: Int,
) : (Any?) -> Unit {

    /**
     * Each branch casts value to the type its code expects, so a null or wrongly typed value
     * throws.
     */
    override operator fun invoke(value: Any?) {
        when (action) {
            0 -> {
                value as View
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
            }
            1 -> {
                val it = value as CountryCodeModel
                val countryViewModel = fragment.countryViewModel
                // The launch does not wait, so updatePhoneCountry below runs at once, before
                // CountrySelectAction finishes.
                countryViewModel.viewModelScope.launch {
                    CountrySelectAction(it, false, countryViewModel)()
                }
                val viewModel = fragment.profileViewModel
                viewModel.updatePhoneCountry(viewModel.phoneNumberCountryManager.toPhoneCountry(it))
            }
            else -> {
                val it = value as CountryCodeModel
                fragment.profileViewModel.mutableCountry.value = it
            }
        }

    }
}
