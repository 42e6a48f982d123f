/*
 * Replaces the view model's country state with Korea's defaults, ignoring its previous value and
 * taking the calling code from phoneNumberCountryManager.
 */
package app.signup

import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import java.util.Locale
import kotlinx.coroutines.flow.update

class PhoneCountryDefaultCoroutine(
    private val viewModel: SignUpPhoneViewModel
) {
    operator fun invoke() {
        viewModel.countryState.update {
            // Locale.KOREA.country is "KR", and uppercasing with Locale.ROOT gives the same result
            // on any device locale.
            val default = Locale.KOREA.country
            PhoneCountry(
                countryCode = default.uppercase(Locale.ROOT),
                countryCallingCode = viewModel.phoneNumberCountryManager.getPhoneCode(default)
            )
        }
    }
}
