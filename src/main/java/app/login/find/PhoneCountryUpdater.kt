/*
 * Replaces the country state with Korea's ISO country code and the phone code looked up for it by
 * the view model's manager, ignoring the previous value.
 */
package app.login.find

import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import kotlinx.coroutines.flow.update
import java.util.Locale

class PhoneCountryUpdater(
    private val viewModel: FindViewModel,
) {
    suspend fun update() {
        viewModel.countryState.update {
            val c = Locale.KOREA.country
            val code = viewModel.phoneNumberCountryManager.getPhoneCode(c)
            PhoneCountry(c.uppercase(), code)
        }
    }
}
