/*
 * Sets up a member-edit form screen backed by MemberEditViewModel, its navigator. After the base
 * setup, it registers one callback, starts five observers in separate coroutines, and listens for
 * the fragment result keyed "result_identify_iamport". That result's key and bundle are passed
 * unchanged to the dispatcher.
 */
package jalvitro.mobile.ui.screen.my.updateinfo.kr

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.mypage.SwitchAction
import app.ui.BaseToolbarFragment
import app.ui.actions.CallbackDispatcher as ResultCallback
import androidx.fragment.app.setFragmentResultListener
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RegistrationFormBinding
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import app.member.edit.LaunchCountryCodeObserver
import app.member.edit.LaunchEventObserver
import app.member.edit.LaunchNameTextObserver
import app.member.edit.LaunchPhoneTextObserver
import app.member.edit.LaunchSexTypeObserver
import app.member.edit.MemberEditViewModel

@AndroidEntryPoint
class UserInfoUpdateFragment : app.ui.HiltToolbarFragment(
    R.layout.fragment_user_info_update
) {

    override val navigator by viewModels<MemberEditViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The steps below use binding and viewLifecycleOwner, so base setup runs first.
        super.onViewCreated(view, savedInstanceState)

        setCallbacks(
            { SwitchAction(binding, 5)() }
        )

        // Observers run while the view lifecycle is alive
        val scope = viewLifecycleOwner.lifecycleScope

        // Each launch is its own coroutine, so an observer that suspends indefinitely does not
        // hold back the ones after it.
        scope.launch { LaunchSexTypeObserver(this@UserInfoUpdateFragment) }

        scope.launch { LaunchNameTextObserver(this@UserInfoUpdateFragment) }

        scope.launch { LaunchPhoneTextObserver(this@UserInfoUpdateFragment) }

        scope.launch { LaunchEventObserver(this@UserInfoUpdateFragment) }

        scope.launch { LaunchCountryCodeObserver(this@UserInfoUpdateFragment) }

        // A second registration for the same key replaces the first, so re-running this after view
        // recreation leaves one listener.
        setFragmentResultListener(
            "result_identify_iamport"
        ) { key, bundle -> ResultCallback(this, 12)(key, bundle) }

    }

}
