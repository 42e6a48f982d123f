package jalvitro.mobile.ui.screen.login.signup

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.signup.SignUpPhoneViewModel as InputPhoneNumViewModel
import app.ui.BaseStatefulFragment
import app.ui.binding.CardFormBinding
import app.ui.extensions.setFocus
import app.ui.lifecycle.launchOnCreated
import app.ui.lifecycle.launchOnStarted
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R

@AndroidEntryPoint
class InputPhoneNumFragment: app.ui.HiltStatefulFragment(R.layout.fragment_sign_up_input_phone_num) {
    private val model: InputPhoneNumViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding as CardFormBinding) {
            vm = model

            // Focus is posted with a 100 ms delay instead of set directly, so it runs after
            // onViewCreated has returned and the field is attached.
            etPhoneNum.postDelayed({
                etPhoneNum.setFocus()
            }, 100)
        }

        // Goes through the back dispatcher rather than popping the back stack, so any registered
        // back callbacks still run.
        appBar.setOnNavigationClick { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Collectors are tied to the view lifecycle and are cancelled when the view is destroyed.
        val scope = viewLifecycleOwner.lifecycleScope
        launchOnStarted(scope) {
            model.errorEvent.collect { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
        launchOnStarted(scope) {
            model.codeSentEvent.collect { (binding as CardFormBinding).etCode.setFocus() }
        }
        launchOnStarted(scope) {
            model.isLoading.collect { (binding as CardFormBinding).progress.isVisible = it }
        }
        launchOnStarted(scope) {
            app.signup.PhoneNumFourthCoroutine(this@InputPhoneNumFragment)()
        }
        // An emptied code (a refused code's dialog confirm, SignUpViewModelAction kind 1) empties the code input.
        launchOnStarted(scope) { collectThirdFlow(this@InputPhoneNumFragment) }
        launchOnStarted(scope) {
            model.phoneErrorEvent.collect { (binding as CardFormBinding).etPhoneNum.error = it }
        }
        launchOnStarted(scope) {
            model.backEvent.collect { findNavController().popBackStack() }
        }
        // The timer uses launchOnCreated, not launchOnStarted, so it follows a different lifecycle
        // gate than the event collectors.
        launchOnCreated(scope) {
            model.remainTime.collect { (binding as CardFormBinding).tvTimer.text = it }
        }
    }


    /** The step's view model under the name the app.signup collectors use. */
    val viewModel: InputPhoneNumViewModel get() = model

    /** The country sheet's pick becomes the phone step's country (PhoneNumFragmentCollector index 5). */
    fun onCountrySelected(country: jalvitro.mobile.domain.model.ui.members.CountryBottomsheetUiModel) {
        model.countryState.value = model.countryState.value.copy(
            countryCode = country.countryCode,
            countryCallingCode = country.countryCallingCode
        )
    }

    companion object {
        // Each collectNthFlow collects one of the step's flows with app.signup.PhoneNumFragmentCollector
        // index N-1 (PhoneNumFirstCoroutine..PhoneNumSeventhCoroutine); which flow goes with which index
        // follows the collector's reactions (no evidence beyond PhoneNumFragmentCollector).

        /** Index 0: a clear event empties the SMS code input. */
        suspend fun collectFirstFlow(fragment: InputPhoneNumFragment) {
            fragment.model.clearChannel.collect(app.signup.PhoneNumFragmentCollector(fragment, 0))
        }

        /** Index 1: a clear event empties the phone number input. */
        suspend fun collectSecondFlow(fragment: InputPhoneNumFragment) {
            fragment.model.clearPhoneEvent.collect(app.signup.PhoneNumFragmentCollector(fragment, 1))
        }

        /** Index 2: the SMS code field; an emptied code clears the input. */
        suspend fun collectThirdFlow(fragment: InputPhoneNumFragment) {
            fragment.model.authCodeField.collect(app.signup.PhoneNumFragmentCollector(fragment, 2))
        }

        /** Index 3: the next step's action id, which a checked SMS code emits (ShowRetryMessageCoroutine). */
        suspend fun collectFourthFlow(fragment: InputPhoneNumFragment) {
            fragment.model.eventFlow.collect(app.signup.PhoneNumFragmentCollector(fragment, 3))
        }

        /** Index 4: a sent code scrolls the form down to the code input. */
        suspend fun collectFifthFlow(fragment: InputPhoneNumFragment) {
            fragment.model.codeSentEvent.collect(app.signup.PhoneNumFragmentCollector(fragment, 4))
        }

        /** Index 5: the country sheet request. */
        suspend fun collectSixthFlow(fragment: InputPhoneNumFragment) {
            fragment.model.countrySheetEvent.collect(app.signup.PhoneNumFragmentCollector(fragment, 5))
        }

        /** Index 6: the sign-up data; a saved number is put back into the input. */
        suspend fun collectSeventhFlow(fragment: InputPhoneNumFragment) {
            fragment.model.signUpBundle.collect(app.signup.PhoneNumFragmentCollector(fragment, 6))
        }
    }
}
