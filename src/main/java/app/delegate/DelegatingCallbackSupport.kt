package app.delegate

import androidx.lifecycle.ViewModelProvider
import app.common.PhoneCountryProvider
import app.signup.SignUpPhoneViewModel
import hospitalmap2.HospitalMapViewModel
import jalvitro.mobile.domain.model.template.PlaceTemplate
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The phone step's selected country as DelegatingCallback kind 23 reads it: [backing] is the
 * writable flow behind the state.
 */
class PhoneCountryState(val backing: MutableStateFlow<PhoneCountry>)

/**
 * The phone step's view model (the fragment's own `by viewModels()` instance: same store, same
 * key), under the name kind 23 reads.
 */
val InputPhoneNumFragment.viewModel: SignUpPhoneViewModel
    get() = ViewModelProvider(this)[SignUpPhoneViewModel::class.java]

/** The view model holding the selected country (kind 23); the phone step keeps it in [viewModel]. */
val InputPhoneNumFragment.signUpViewModel: SignUpPhoneViewModel get() = viewModel

/** The selected phone country with its writable flow (kind 23 reads the current value from it). */
val SignUpPhoneViewModel.phoneCountryState: PhoneCountryState get() = PhoneCountryState(countryState)

/** The selected phone country flow kind 23 swaps the picked country into. */
val SignUpPhoneViewModel.selectedPhoneCountry: MutableStateFlow<PhoneCountry> get() = countryState

/** The country-code to phone-country mapper (kind 23). */
val SignUpPhoneViewModel.mapper: PhoneCountryProvider get() = phoneNumberCountryManager

/** The region places the map's filter chips stand for (the else kind moves the camera to one). */
val HospitalMapViewModel.places: List<PlaceTemplate>? get() = regions
