/*
 * Drives the login start screen by binding the start view model to the layout and routing each
 * login or sign-up request to the matching provider call on the social-login view model. Before
 * any collector starts, it sets the Apple login URL, logs the page visit and, for a stored Naver
 * provider, removes legacy Naver preference files. All collectors run in the view lifecycle scope.
 * A LINE result comes back through a shared launcher that is registered last and handed to
 * `startViewModel`. Facebook callbacks each delegate to a `LoginCallback` of a fixed kind.
 */
package jalvitro.mobile.ui.screen.login.start

import Bb.setOnThrottledClickListener
import app.core.LineLoginLaunchers
import app.compat.setFragmentResultListener
import app.auth.SocialLoginViewModel as AuthViewModel
import auth.LineLoginCallback
import auth.NaverSdkInitializer
import app.login2.LoginViewModel
import app.ui.binding.ContactUsBinding as FragmentStartBinding
import app.ui.repeatOnResumed
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.constants.Constants
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import app.ui.BaseStatefulFragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.View

@AndroidEntryPoint
class StartFragment : app.ui.HiltStatefulFragment(R.layout.fragment_login_start) {

    /**
     * Both view models come from `viewModels()`, so they are scoped to this fragment:
     * `loginViewModel` performs the provider calls and `startViewModel` supplies events,
     * preferences and config.
     */
    val loginViewModel: AuthViewModel by viewModels()
    val startViewModel: LoginViewModel by viewModels()
    /**
     * The custom getter builds a new tracker around `startViewModel` on every read, so no tracker
     * state survives between accesses.
     */
    val attributionTracker get() = ScreenAttributionTracker(startViewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setInputEnabled(false)
        (binding as FragmentStartBinding).setContactModel(startViewModel)
        // The chevron (click 1) runs the page model's title-bar back: the login root's, which leaves the login (LoginRootFragment.onLeave).
        (parentFragment?.parentFragment as? jalvitro.mobile.ui.root.LoginRootFragment)?.let { binding.setVariable(53, it.rootViewModel.value) }

        navigator.setup {}
        // Assigned before any event collector is launched, so an Apple sign-in dispatched below
        // already has the URL from the app config.
        loginViewModel.appleLoginUrl = startViewModel.appConfig.webFrontUrl.appleLogin()

        // Runs on every view creation, passing `isOnce = false`.
        startViewModel.logAttribution(AttributionKeys.LOGIN_LoginPageVisit, isOnce = false)

        // The stored provider string is mapped through `Constants.Provider.from`, and the cleanup
        // runs only when the last-used provider is Naver.
        if (Constants.Provider.from(startViewModel.preferences.getLoginProvider()) == Constants.Provider.NAVER) {
            NaverSdkInitializer.deleteLegacyPreferenceFiles(requireContext())
        }

        // Results posted under `APPLE_FRAGMENT_RESULT_KEY` are handed to this dispatcher; the key
        // is shared with the companion constant.
        setFragmentResultListener(APPLE_FRAGMENT_RESULT_KEY, app.ui.actions.CallbackDispatcher(this, 4))

        (binding as FragmentStartBinding).otherProviders.setOnThrottledClickListener {
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // For each known provider, the button shows its label followed by a fixed suffix; for
            // example, LINE becomes "LINE로 시작하기". For any other flag, `return@collect` skips only
            // that emission and leaves the current text unchanged.
            startViewModel.providerFlag.collect { flag ->
                val label = when (flag) {
                    StartProvider.LINE -> "LINE"
                    StartProvider.NAVER -> "네이버"
                    StartProvider.KAKAO -> "카카오"
                    StartProvider.APPLE -> "애플"
                    StartProvider.GOOGLE -> "구글"
                    StartProvider.PASSWORD -> "이메일/비밀번호"
                    else -> return@collect
                }
                (binding as FragmentStartBinding).btnText?.text = "${label}로 시작하기"
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            startViewModel.loginEvent.collect { provider ->
                when (provider.toStartProvider()) {
                    StartProvider.APPLE -> {
                        loginViewModel.signInWithApple(navigator)
                    }

                    StartProvider.GOOGLE -> {
                        loginViewModel.signInWithGoogle(navigator)
                    }

                    StartProvider.LINE -> {
                        // Unlike the other providers, LINE gets the shared launcher instead of the
                        // navigator. That field is read when the event arrives and is set at the
                        // end of this method.
                        loginViewModel.loginWithLine(LineLoginLaunchers.lineLoginLauncher)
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

        viewLifecycleOwner.lifecycleScope.launch {
            startViewModel.signUpEvent.collect { provider ->
                when (provider.toStartProvider()) {
                    StartProvider.APPLE -> {
                        loginViewModel.signUpWithApple(navigator)
                    }

                    StartProvider.GOOGLE -> {
                        loginViewModel.signUpWithGoogle(navigator)
                    }

                    StartProvider.LINE -> {
                        loginViewModel.signUpWithLine(LineLoginLaunchers.lineLoginLauncher)
                    }

                    StartProvider.PASSWORD -> {
                        loginViewModel.signUpWithPassword(navigator)
                    }

                    StartProvider.NAVER -> {
                        loginViewModel.signUpWithNaver(navigator)
                    }

                    StartProvider.KAKAO -> {
                        loginViewModel.signUpWithKakao(navigator)
                    }

                    else -> Unit
                }
            }
        }

        // Facebook, which the dispatch above has no branch for, goes to the login collector's Facebook login (app.login2, mode 0).
        viewLifecycleOwner.lifecycleScope.launch {
            // Only events whose `toStartProvider()` is null pass the filter, so providers already
            // dispatched by the login collector above are not also sent down this path.
            startViewModel.loginEvent.filter { it.toStartProvider() == null }.collect(app.login2.LoginProviderCollector(this@StartFragment, 0))
        }

        // A new SNS member's join: the SNS flow's provider name opens the sign-up (app.login2).
        viewLifecycleOwner.lifecycleScope.launch { app.login2.startedObserveSignUpEvents(this@StartFragment) }

        viewLifecycleOwner.lifecycleScope.launch {
            // A passkey submission event shows a short toast with the shared passkey note string.
            startViewModel.systemEvents.collect { event ->
                when (event) {
                    SystemEvent.SubmitPasskey -> {
                        showToast(requireContext(), getString(R.string.cmn_note_submit_passkey))
                    }
                }
            }
        }

        repeatOnResumed(viewLifecycleOwner.lifecycleScope) {
            startViewModel.uiState.collect { state ->

            }
        }

        // Shared launcher that receives the LINE login activity result
        LineLoginLaunchers.lineLoginLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LineLoginCallback(
                { handleLineLoginResult(true) },
                { handleLineLoginResult(false) },
                false
            )
        )
    }

    /**
     * The result is forwarded only while the fragment is attached. The call runs in the view
     * lifecycle scope, so it is cancelled if the view is destroyed first.
     */
    private fun handleLineLoginResult(isSuccess: Boolean) {
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                startViewModel.onLineLoginResult(isSuccess)
            }
        }
    }

    /** Facebook's login handed its access token on (LoginProviderCollector): it signs in (LoginCallback kind 3). */
    fun onFacebookGetId(accessToken: String?) = app.login2.LoginCallback(this, 3).invoke(accessToken)

    /** Facebook's profile (LoginProviderCollector) fills the sign-up fields (LoginCallback kind 2). */
    fun onFacebookSuccess(response: app.model.DataModel) = app.login2.LoginCallback(this, 2).invoke(response)

    /** Facebook's login failed (LoginProviderCollector): the SNS error (LoginCallback kind 4). */
    fun onFacebookError(error: Exception) = app.login2.LoginCallback(this, 4).invoke(error)

    /**
     * A short-duration toast built from the given context.
     */
    private fun showToast(context: android.content.Context, message: String) =
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()

    private companion object {
        // The same key is passed to `setFragmentResultListener` in `onViewCreated`, so a change
        // must stay in step with whoever posts the Apple result.
        const val APPLE_FRAGMENT_RESULT_KEY = "apple"
    }
}
