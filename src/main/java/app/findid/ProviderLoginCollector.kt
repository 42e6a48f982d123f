/*
 * Reacts to view-model flow values according to kind. Kind 0 gets a MemberProviderType from
 * providerClicks and starts that provider's sign-in. Kind 1 pops the back stack for
 * navigateUpEvents. Any other kind (2, fed from dialogs) treats the value as an id and opens
 * sign-up completion. Google, Kakao and Naver logins run as coroutines in the view lifecycle
 * scope. LINE, Facebook and Apple start directly from emit, and their callbacks reach
 * LoginResultHandler or the shared LINE launcher.
 */
package app.findid

import androidx.lifecycle.lifecycleScope
import app.core.BundleFactory
import app.core.LineLoginLaunchers
import dialoghost.DialogHostResolver
import app.imagepicker.AppUtils
import com.linecorp.linesdk.auth.LineAuthenticationParams.Builder as LineAuthParamsBuilder
import app.threading.LineLoginIntentFactory
import auth.FacebookLoginCallback
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.Scope as LineScope
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.MemberProviderType
import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ProviderLoginCollector(
    private val fragment: FindIdCompleteFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * emit is called once per flow value. A value of the wrong type for the kind throws
     * ClassCastException, which propagates out of collect.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val provider = value as MemberProviderType
                when (provider) {
                    MemberProviderType.GOOGLE -> {
                        // The launch lets sign-in outlive this emit while still being cancelled
                        // when the fragment's view is destroyed. The Kakao and Naver branches
                        // below do the same.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            loginWithGoogle(fragment)
                        }
                    }

                    MemberProviderType.LINE -> {
                        // LINE login is built as an intent carrying the listed scopes. It is
                        // started through the shared lineLoginLauncher rather than in a coroutine.
                        val intent = LineLoginIntentFactory.getLoginIntent(
                            fragment.requireContext(),
                            "YOUR_LINE_CHANNEL_ID",
                            LineAuthenticationParams(
                                LineAuthParamsBuilder().apply {
                                    scopes = listOf(
                                        LineScope.PROFILE, LineScope.OPEN_CHAT, LineScope.FRIENDS, LineScope.COMMUNITY,
                                        LineScope.MESSAGE, LineScope.OC_READ, LineScope.OC_MANAGE, LineScope.GROUP
                                    )
                                }
                            )
                        )
                        LineLoginLaunchers.lineLoginLauncher.launch(intent)
                    }

                    MemberProviderType.KAKAO -> {
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            loginWithKakao(fragment)
                        }
                    }

                    MemberProviderType.NAVER -> {
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            loginWithNaver(fragment)
                        }
                    }

                    MemberProviderType.FACEBOOK -> {
                        // A fresh CallbackManager is created on each click. Handler kinds 5, 4 and
                        // 6 are passed to FacebookLoginCallback as the token, user-info and error
                        // handlers.
                        val activity = fragment.requireActivity()
                        val userInfo = LoginResultHandler(fragment, 4)
                        val token = LoginResultHandler(fragment, 5)
                        val error = LoginResultHandler(fragment, 6)
                        val callbackManager = CallbackManager.Factory.create()
                        val loginManager = LoginManager.getInstance()
                        // Logging out first clears any cached Facebook session, so the
                        // read-permission login starts from a signed-out state.
                        loginManager.logOut()
                        loginManager.logInWithReadPermissions(
                            activity,
                            callbackManager,
                            listOf("public_profile", "email")
                        )
                        loginManager.registerCallback(
                            callbackManager,
                            FacebookLoginCallback(token, userInfo, error)
                        )
                    }

                    MemberProviderType.APPLE -> {
                        // Apple sign-in runs in the in-app web fragment, which loads the
                        // appleLogin URL from the app config passed under extra_url.
                        AppUtils.navigateTo(
                            DialogHostResolver.findNavController(fragment),
                            R.id.web_fragment,
                            BundleFactory.bundleOf(Pair("extra_url", fragment.idViewModel.appConfig.webFrontUrl.appleLogin()))
                        )
                    }

                    // An e-mail provider click is ignored: no evidence beyond this collector for what it would start.
                    MemberProviderType.EMAIL -> Unit

                    MemberProviderType.SYSTEM -> {
                        // The attribution event is logged before navigating to the email login
                        // screen.
                        fragment.navigator.logAttributionEvent(AttributionKeys.LOGIN_IdLoginClick, null, null, false)

                        AppUtils.navigateTo(
                            DialogHostResolver.findNavController(fragment),
                            R.id.email_login_fragment
                        )
                    }
                }
            }
            1 -> {
                // The value is ignored, and every emission navigates up one destination.
                DialogHostResolver.findNavController(fragment).navigateUp()
            }
            else -> {
                // This is a non-null cast, so a null or non-String value throws. copy replaces
                // only the id of the view model's sign-up bundle, and the result is passed under
                // SignUpKey.
                val id = value as String
                val signUpModel = fragment.passwordViewModel.getSignUpBundle().copy(id = id)
                AppUtils.navigateTo(
                    DialogHostResolver.findNavController(fragment),
                    R.id.sign_up_complete_fragment,
                    BundleFactory.bundleOf(Pair("SignUpKey", signUpModel))
                )
            }
        }
    }
}
