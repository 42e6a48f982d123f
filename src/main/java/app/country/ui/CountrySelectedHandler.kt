/*
 * Reacts to a spinner pick by finding the supported region code whose display name in the device
 * locale equals the picked text. That code is stored as homeCountry. When no code matches,
 * homeCountry is left unchanged.
 */
package app.country.ui

import jalvitro.mobile.domain.model.ui.members.CountryCodeModel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import java.util.Locale

class CountrySelectedHandler(
    private val fragment: CountrySelectDialogFragment
) : (Int, String?, Int, String) -> Unit {

    override fun invoke(prevIndex: Int, prevValue: String?, newIndex: Int, newItem: String) {
        val vm = fragment.getViewModel()
        val supported = vm.countryRepository.supportRegions
        val match = supported.find {
            Locale("", it).displayCountry == newItem
        }
        val model = match?.let { CountryCodeModel(it) }

        model?.let {
            vm.viewModelScope.launch {
                vm.homeCountry.value = it
            }
        }
    }
}
