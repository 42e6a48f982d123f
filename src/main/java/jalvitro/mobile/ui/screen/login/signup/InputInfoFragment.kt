/*
 * Runs the sign-up basic-info step with two view models: the sign-up info one is bound to the
 * layout and holds the form, and the social-login one handles back and the final sign-up call. The
 * birth field gets a date mask, and the scroll view jumps to its bottom after 100 ms. Three
 * view-lifecycle coroutines start the screen, pass each signUpBundle value to a form collector,
 * and hand each navigation value, as a SignUp.RQ, to signUpFlow. The public onCountrySelected sets
 * the chosen country.
 */
package jalvitro.mobile.ui.screen.login.signup

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth.SocialLoginViewModel as AuthViewModel
import app.ui.BaseStatefulFragment
import app.explore.setOnBackClick
import app.explore.popBackStack
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FormBinding
import jalvitro.mobile.R
import app.input.DateMaskTextWatcher
import kotlinx.coroutines.launch
import app.auth.signUpFlow
import androidx.lifecycle.viewModelScope
import app.signup.SignUpInfoViewModel as SignUpViewModel

/**
 * 회원 기본 정보를 입력하는 화면.
 */
@AndroidEntryPoint
class InputInfoFragment : app.ui.HiltStatefulFragment(R.layout.fragment_sign_up_input_info) {

    val signupViewModel: SignUpViewModel by viewModels()
    private val infoViewModel: AuthViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FormBinding).apply {
            navigator.setOnBackClick {
                infoViewModel.onBackPressed()
                navigator.popBackStack()
            }

            viewModel = signupViewModel

            observeKeyboardState(
                { etBirth.clearFocus() },
                { requireActivity().currentFocus?.clearFocus() }
            )

            scrollView.postDelayed({
                scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            }, 100L)

            etBirth.addTextChangedListener(DateMaskTextWatcher(etBirth))

            viewLifecycleOwner.lifecycleScope.apply {
                launch { app.signup.InfoStartedLauncher(this@InputInfoFragment).run() }
                launch { signupViewModel.signUpBundle.collect(app.signup.SignUpFormCollector(this@InputInfoFragment, 0)) }
                // Any navigation value that is not a SignUp.RQ fails the cast with
                // ClassCastException, which ends this coroutine.
                launch { signupViewModel.navigation.collect { infoViewModel.signUpFlow(it as jalvitro.mobile.domain.model.network.auth.SignUp.RQ) } }
            }
        }
    }

    /**
     * The country sheet's pick becomes the sign-up country, set in viewModelScope as
     * SelectCountryCoroutine does (the sheet opened by app.signup.SignUpFormCollector).
     */
    fun onCountrySelected(country: jalvitro.mobile.domain.model.ui.members.CountryBottomsheetUiModel) {
        val model = jalvitro.mobile.domain.model.ui.members.CountryCodeModel(country.countryCode)
        // This is launched in viewModelScope rather than the view's scope, so the country update
        // keeps running if the fragment's view is destroyed first.
        signupViewModel.viewModelScope.launch { app.signup.SelectCountryCoroutine(signupViewModel, model).invoke() }
    }
}
