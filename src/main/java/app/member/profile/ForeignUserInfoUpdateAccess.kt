package app.member.profile

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.compat.setFragmentResult
import app.confirm.PhoneVerifyViewModel
import app.confirm.VerifyEvent
import app.confirm.submitPhone
import app.ui.binding.FormBinding
import app.ui.binding.RecaptchaFormBinding
import jalvitro.mobile.custom.InputView
import jalvitro.mobile.domain.model.template.MemberTemplate
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * What the foreign member's form (ForeignUserInfoUpdateFragment) and its collectors read, under the names
 * of their version of the screen.
 */

/** The form's view model. */
val ForeignUserInfoUpdateFragment.theViewModel: ForeignUserInfoViewModel get() = getViewModel()

/** The form's view model (the country choice and phone country). */
val ForeignUserInfoUpdateFragment.profileViewModel: ForeignUserInfoViewModel get() = getViewModel()

/** The phone verification of the form's included phone form. */
val ForeignUserInfoUpdateFragment.phoneVerifyViewModel: PhoneVerifyViewModel get() = getProfileViewModel()

/** The phone form's country ([app.member.country.CountrySelectAction] changes it). */
val ForeignUserInfoUpdateFragment.countryViewModel: PhoneVerifyViewModel get() = getProfileViewModel()

/** The member loaded from the profile (the form's fields are filled from it). */
val ForeignUserInfoViewModel.codeInput: StateFlow<MemberTemplate?> get() = member

/** The home country chosen in the form. */
val ForeignUserInfoViewModel.selectedCountry get() = mutableCountry

/*
 * The form's views (EditProfileBinding, a FormBinding) under the names of FormBinding2, the other
 * version of the same binding: the same mapBindings slots (3 name, 5 birthdate, 7 email, 8 profile id,
 * 14 the phone form, 15 the scroll view).
 */
val ViewDataBinding.phoneInput: InputView get() = (this as FormBinding).nameInput
val ViewDataBinding.nameInput: InputView get() = (this as FormBinding).birthdateInput
val ViewDataBinding.emailInput: InputView get() = (this as FormBinding).emailInput
val ViewDataBinding.addressInput: InputView get() = (this as FormBinding).cellPhoneInput
val ViewDataBinding.actionBinding: RecaptchaFormBinding get() = (this as FormBinding).actionBinding
val ViewDataBinding.svRoot: View get() = (this as FormBinding).scrollContainer

/** The included phone form's verification model (variable 60). */
fun ViewDataBinding.setVerifyViewModel(model: PhoneVerifyViewModel) = (this as FormBinding).setFormModel(model)

/** The phone form's view, which a touch outside of hides the keyboard for (as ByeCertifyFragment's). */
val RecaptchaFormBinding.cardBottom: View get() = root

/** The phone form's phone number field (codeEdit, where VerifyCodeFragmentBinding takes the number). */
val RecaptchaFormBinding.etPhone: View get() = codeEdit

/** The phone form's code field, cleared when a new code is sent (ClearPhone). */
val RecaptchaFormBinding.phoneTextInput get() = emailEdit

/** Sets up the profile id input's focus line (its uncalled [InputView.attachFocusListener]). */
fun InputView.setup() = attachFocusListener()

/** The back button's handler, which takes the pressed view. */
fun TitleBarModel.setOnBackEvent(action: (View) -> Unit) {
    onBackEvent = action
}

/** The result form with the bundle first (ForeignUserInfoCollector kind 2). */
fun setFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) = fragment.setFragmentResult(requestKey, result)

/** The phone verification's events (all [VerifyEvent]s). */
val PhoneVerifyViewModel.uiEvents: Flow<VerifyEvent> get() = events.filterIsInstance<VerifyEvent>()

/** The member's number as loaded; submitPhone compares the typed number with it. */
val PhoneVerifyViewModel.phoneNumber: MutableStateFlow<String> get() = codeInput

/** Whether the typed number was verified by a code. */
val PhoneVerifyViewModel.isVerified: MutableStateFlow<Boolean> get() = verifiedFlow

/** Submits the typed number (submitPhone: in MEMBER_PROFILE it goes back to the form as PhoneAndCode). */
fun PhoneVerifyViewModel.submit() {
    viewModelScope.launch { submitPhone(formattedPhone.value) }
}

/** The form's phone country (the loaded member's) becomes the phone form's, its typed number kept. */
fun PhoneVerifyViewModel.onPhoneCountryChanged(countryCode: String) {
    val country = phoneNumberCountryManager.toPhoneCountry(CountryCodeModel(countryCode))
    phoneCountry.update { country.copy(phoneNum = it?.phoneNum.orEmpty()) }
}

/*
 * The fragment's launches, in the coroutine-block form it starts them with (the continuation is unused).
 */
fun PhoneInputStateCollector(fragment: ForeignUserInfoUpdateFragment, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { PhoneInputStateCollector(fragment).collect() }

fun CountryCodeStateCollector(fragment: ForeignUserInfoUpdateFragment, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { CountryCodeStateCollector(fragment).collect() }

fun EventFlowStartedLauncher(fragment: ForeignUserInfoUpdateFragment, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { EventFlowStartedLauncher(fragment).launch() }

fun SecondEventFlowStartedLauncher(fragment: ForeignUserInfoUpdateFragment, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { SecondEventFlowStartedLauncher(fragment).launch() }

fun CreatedStateLauncher(fragment: ForeignUserInfoUpdateFragment, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { CreatedStateLauncher(fragment).launch() }

fun LifecycleRepeatCoroutine(fragment: ForeignUserInfoUpdateFragment, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { repeatWhenCreated(fragment) }
