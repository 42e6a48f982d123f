/*
 * Turns values from the start screen's event flows into sign-in or sign-up actions. The integer
 * mode fixed at construction decides what each value means. Mode 0 reads a login provider choice
 * and starts that provider's SDK flow, opens a dialog, or navigates to a login screen. Mode 1
 * reads a provider name and opens sign-up with mock data. Any other mode opens sign-up as SYSTEM.
 * All actions go through the fragment it was built with, so it has to be created while that
 * fragment is attached.
 */
package app.login2

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.common.FragmentCallback
import app.core.LineLoginLaunchers
import app.dialog.SnsLoginDialog
import com.linecorp.linesdk.Scope as LineScope
import app.navigation.navigateSafely
import com.linecorp.linesdk.auth.LineAuthenticationParams.Builder as LineAuthParamsBuilder
import app.threading.LineLoginIntentFactory
import auth.FacebookLoginCallback
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.linecorp.linesdk.auth.LineAuthenticationParams
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.MemberProviderType
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import jalvitro.mobile.ui.screen.login.start.StartFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * FlowCollector for StartFragment's login, sign-up and ID sign-up events
 */
class LoginProviderCollector(
    private val fragment: StartFragment,
    private val mode: Int
) : FlowCollector<Any?> {
    /**
     * Dispatch depends only on the mode, not on the value's runtime type, so a value of the wrong
     * type throws ClassCastException at the cast.
     */
    override suspend fun emit(value: Any?) {
        // Modes other than 0 and 1 ignore the value and open sign-up with a default model whose
        // provider is SYSTEM.
        when (mode) {
            0 -> {
                when (value as MemberProviderType) {
                    // Google and Naver sign-in run in the view lifecycle scope, so emit returns at
                    // once and the work is cancelled when the fragment's view is destroyed.
                    MemberProviderType.GOOGLE ->
                        fragment.viewLifecycleOwner.lifecycleScope.launch { signInWithGoogle(fragment) }
                    MemberProviderType.KAKAO -> {
                        val fragmentManager = fragment.parentFragmentManager
                        val listener = FragmentCallback(fragment, 28)
                        // The dialog's class name doubles as its fragment tag, so the lookup below
                        // finds any SnsLoginDialog already added to this manager.
                        val tag = SnsLoginDialog::class.java.simpleName
                        // Only one dialog instance at a time
                        if (fragmentManager.findFragmentByTag(tag) == null) {
                            val dialog = SnsLoginDialog()
                            dialog.listener = listener
                            dialog.show(fragmentManager, tag)
                        }
                    }
                    MemberProviderType.NAVER ->
                        fragment.viewLifecycleOwner.lifecycleScope.launch { signInWithNaver(fragment) }
                    MemberProviderType.FACEBOOK -> {
                        val activity = fragment.requireActivity()
                        val callbackManager = CallbackManager.Factory.create()
                        val loginManager = LoginManager.getInstance()
                        // Logging out first clears any cached Facebook session before the
                        // public_profile and email permissions are requested.
                        loginManager.logOut()
                        loginManager.logInWithReadPermissions(activity, callbackManager, listOf("public_profile", "email"))
                        // Results go back to the fragment's three handlers: ID lookup with the
                        // access token, success and error.
                        loginManager.registerCallback(callbackManager, FacebookLoginCallback(
                            getId = { accessToken -> fragment.onFacebookGetId(accessToken) },
                            success = { response -> fragment.onFacebookSuccess(response) },
                            error = { response -> fragment.onFacebookError(response) }
                        ))
                    }
                    // Apple sign-in opens the web auth screen, which receives the login URL from
                    // app config under the key extra_url.
                    MemberProviderType.APPLE ->
                        fragment.findNavController().navigateSafely(
                            R.id.action_startFragment_to_webAuthFragment,
                            bundleOf("extra_url" to fragment.startViewModel.appConfig.webFrontUrl.appleLogin())
                        )
                    MemberProviderType.LINE -> {
                        val context = fragment.requireContext()
                        val authParamsBuilder = LineAuthParamsBuilder()
                        // Eight LINE scopes are requested; the params and channel ID become an
                        // intent started by the shared launcher.
                        authParamsBuilder.scopes = listOf(
                            LineScope.PROFILE, LineScope.OPEN_CHAT, LineScope.FRIENDS, LineScope.COMMUNITY,
                            LineScope.MESSAGE, LineScope.OC_READ, LineScope.OC_MANAGE, LineScope.GROUP
                        )
                        val authParams = LineAuthenticationParams(authParamsBuilder)
                        val loginIntent = LineLoginIntentFactory.createLoginIntent(context, "YOUR_LINE_CHANNEL_ID", authParams)
                        LineLoginLaunchers.lineLoginLauncher.launch(loginIntent)
                    }
                    // An e-mail provider click is ignored: no evidence beyond this collector for what it would start.
                    MemberProviderType.EMAIL -> Unit
                    MemberProviderType.SYSTEM -> {
                        // ID login logs its click event, then opens the system start screen with a
                        // sign-up bundle whose provider is SYSTEM.
                        fragment.startViewModel.logAttributionEvent(AttributionKeys.LOGIN_IdLoginClick)
                        fragment.findNavController().navigateSafely(
                            R.id.action_startFragment_to_startSystemFragment,
                            bundleOf("SignUpKey" to SignUpBundleModel(provider = "SYSTEM"))
                        )
                    }
                }
            }
            1 -> {
                // Sign-up starts from the mock sign-up data with only its provider replaced by the
                // emitted string.
                val model = fragment.loginViewModel.getMockSignUpData().copy(provider = value as String)
                fragment.findNavController().navigateSafely(
                    R.id.action_startFragment_to_signUpMainFragment,
                    bundleOf("SignUpKey" to model)
                )
            }
            else ->
                fragment.findNavController().navigateSafely(
                    R.id.action_startFragment_to_signUpMainFragment,
                    bundleOf("SignUpKey" to SignUpBundleModel().copy(provider = "SYSTEM"))
                )
        }
    }
}
