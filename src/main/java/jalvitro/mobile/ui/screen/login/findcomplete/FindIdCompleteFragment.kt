/*
 * Shows the found-ID result bound to its view model and lets the user log in from it or go back.
 * onViewCreated sets the title, logs an attribution event and binds the layout. It then starts
 * collectors on the view lifecycle scope, so they stop with the view. State from either view model
 * redraws the whole binding, and the card view model's events navigate. Apple tokens from saved
 * state and LINE activity results both end in the social login view model.
 */
package jalvitro.mobile.ui.screen.login.findcomplete

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.BaseStatefulFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentLoginFindIdCompleteBinding as CardGridBinding
import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteViewModel as CardViewModel
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import kotlinx.coroutines.launch
import app.core.LineLoginLaunchers
import auth.LineLoginCallback
import app.auth.SocialLoginViewModel
import app.binding.adapters.setClickListenerOrClear
import jalvitro.mobile.ui.screen.login.start.ScreenAttributionTracker
import jalvitro.mobile.ui.screen.login.start.logAttributionEvent

@AndroidEntryPoint
class FindIdCompleteFragment : app.ui.HiltStatefulFragment(R.layout.fragment_login_find_id_complete) {

    /**
     * Target of the Apple and LINE login results.
     */
    val passwordViewModel by viewModels<SocialLoginViewModel>()
    val idViewModel by viewModels<CardViewModel>()
    val attributionTracker get() = ScreenAttributionTracker(navigator)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator.observeTitleBar { requireActivity().title.toString() }
        // Logged again each time the view is recreated.
        navigator.logAttributionEvent(AttributionKeys.FIND_IdFindSuccessComplete, immediate = false)

        (binding as CardGridBinding).setViewModel(idViewModel)

        // Each String stored under "apple" in this entry's saved state starts an Apple login with
        // that token and is then removed. Observation ends with the view.
        val appleState = findNavController().currentBackStackEntry
            ?.savedStateHandle
        appleState
            ?.getLiveData<String>("apple")
            ?.observe(viewLifecycleOwner) { token ->
                appleState?.remove<String>("apple")
                // Removing the token first keeps a recreated view from logging in again with the
                // same token.
                passwordViewModel.loginWithApple(token)
            }

        (binding as CardGridBinding).btnGoFindPw.setClickListenerOrClear { findNavController().popBackStack() }

        val scope = viewLifecycleOwner.lifecycleScope
        // Each state emission re-evaluates every binding expression, not only those tied to the
        // changed field.
        scope.launch { idViewModel.state.collect { binding.invalidateAll() } }
        scope.launch { idViewModel.events.collect { screen -> navigateTo(screen) } }
        // The provider and log-in cards' clicks start that login while the screen is started (app.findid).
        scope.launch { app.findid.launchLoginStateCollection(this@FindIdCompleteFragment) }

        scope.launch { passwordViewModel.state.collect { binding.invalidateAll() } }
        // Stored in the shared holder, replacing any earlier launcher, so a LINE login reports
        // here: success goes to login and failure to onLoginFailed.
        LineLoginLaunchers.launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LineLoginCallback(
                { passwordViewModel.login(it) }, //로그인성공
                { passwordViewModel.onLoginFailed(it) }, //로그인실패
                false
            )
        )
    }

}
