package ac

import app.common.PhoneCountryProvider
import jalvitro.mobile.domain.model.members.PhoneCountry
import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Start-up job of [InputPhoneNumViewModel]: preselects the phone country. A country saved in the
 * sign-up bundle wins; otherwise the device language's default country is used (Korean, Chinese
 * or Japanese). With neither, the empty country stays selected.
 */
class PhoneInitAction(
    private val viewModel: InputPhoneNumViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val saved = viewModel.signUpBundle.value.phoneCountry
        val country = if (saved.countryCode.isNotEmpty()) {
            PhoneCountry(saved.countryCode, saved.countryCallingCode, saved.phoneNum)
        } else {
            val default = PhoneCountryProvider.getDefaultCountry() ?: return
            val phoneCountry = viewModel.phoneNumberCountryManager.toPhoneCountry(default)
            PhoneCountry(phoneCountry.countryCode, phoneCountry.countryCallingCode)
        }
        viewModel.selectedCountry.update { country }
    }
}
