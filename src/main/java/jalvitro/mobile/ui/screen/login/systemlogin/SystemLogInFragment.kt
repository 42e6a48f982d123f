/*
 * Runs the passcode login screen, with `SystemLogInViewModel` as the layout's view model. Helper
 * runners take over the sign-in button and the account links. Each further collector is wrapped in
 * `repeatOnStarted` inside the view lifecycle scope. Together they dispatch login events by
 * provider to the social-login view model, clear the passcode field, hide its keyboard, navigate
 * home and show a success toast.
 */
package jalvitro.mobile.ui.screen.login.systemlogin

import jalvitro.mobile.ui.screen.login.start.StartProvider
import jalvitro.mobile.ui.screen.login.start.setup
import app.auth.SocialLoginViewModel as AuthViewModel
import app.ui.binding.PasscodeLoginBinding
import loginevents.SystemLogInViewModel
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import flowext.repeatOnStarted
import app.ui.BaseStatefulFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.View

@AndroidEntryPoint
class SystemLogInFragment : app.ui.HiltStatefulFragment(
    layout = R.layout.fragment_login
) {
    val loginViewModel: AuthViewModel by viewModels()
    /**
     * Both view models are scoped to this fragment: this one emits the screen's events, and
     * `loginViewModel` carries out the provider sign-ins.
     */
    val systemLogInViewModel: SystemLogInViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as PasscodeLoginBinding).viewModel = systemLogInViewModel
        navigator.setup {}
        setupLoadingObserver({ })
        // The log-in button's sign-in, and the find-id, find-password and join links' steps.
        viewLifecycleOwner.lifecycleScope.launch { loginevents.RepeatOnStartedPasswordLogin(this@SystemLogInFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { loginevents.RepeatOnStartedNavigation(this@SystemLogInFragment).run() }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnStarted {
                // Here `loginEvent` already emits `StartProvider` values, so no
                // `toStartProvider()` mapping is needed; any value without a branch is ignored.
                systemLogInViewModel.loginEvent.collect { provider ->
                    when (provider) {
                        StartProvider.APPLE -> {
                            loginViewModel.signInWithApple(navigator)
                        }

                        StartProvider.GOOGLE -> {
                            loginViewModel.signInWithGoogle(navigator)
                        }

                        StartProvider.LINE -> {
                        }

                        StartProvider.PASSWORD -> {
                            loginViewModel.loginWithPassword(navigator)
                        }

                        StartProvider.NAVER -> {
                            loginViewModel.signInWithNaver(navigator)
                        }

                        StartProvider.KAKAO -> {
                            loginViewModel.signInWithKakao(navigator)
                        }

                        else -> Unit
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnStarted {
                // Every emission clears the passcode field's text, whatever value it carries.
                systemLogInViewModel.passwordClear.collect {
                    (binding as PasscodeLoginBinding).passcode.clearText()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnStarted {
                systemLogInViewModel.keyboardHide.collect {
                    (binding as PasscodeLoginBinding).passcode.hideKeyboard()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnStarted {
                // Every emission navigates to the home destination. The emitted value is ignored,
                // so a repeated emission navigates again.
                systemLogInViewModel.navigation.collect {
                    navigator.navigate(SystemLogInFragmentDirections.actionToHome())
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnStarted {
                // The success toast is shown for each `loginResult` emission without looking at
                // its value.
                systemLogInViewModel.loginResult.collect {
                    showToast(getString(R.string.cmn_login_success))
                }
            }
        }
    }

    /**
     * Uses `requireContext()`, so it must only be called while the fragment is attached.
     */
    private fun showToast(message: String) =
        android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_SHORT).show()
}
