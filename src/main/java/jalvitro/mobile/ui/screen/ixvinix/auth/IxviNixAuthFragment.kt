/*
 * Sets up the authentication screen. Once the view exists it clears the activity-wide loading
 * flag. It then starts three launcher coroutines, each given this fragment and the same
 * fragment-scoped view model. The coroutines run in the view lifecycle's scope, so they are
 * cancelled when the view is destroyed and started again when it is recreated.
 */
package jalvitro.mobile.ui.screen.ixvinix.auth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthViewModel as AuthViewModel
import app.menu.IxviNixAuthErrorLauncher
import app.menu.IxviNixAuthRefreshLauncher
import app.menu.IxviNixAuthVerifiedLauncher
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import app.explore.MainRootViewModel
import app.ui.BaseFragment
import android.content.Intent
import jalvitro.mobile.ui.MainActivity

/**
 * 인증 화면
 */
@dagger.hilt.android.AndroidEntryPoint
class IxviNixAuthFragment : app.ui.HiltBaseFragment(R.layout.fragment_skin_log_auth) {

    /**
     * This is resolved from the activity's ViewModelProvider, so every fragment in the same
     * activity shares this instance. The lazy delegate defers the lookup until first use, because
     * requireActivity throws before the fragment is attached.
     */
    private val progressController: MainRootViewModel by lazy { ViewModelProvider(requireActivity())[MainRootViewModel::class.java] }
    val viewModel: AuthViewModel by viewModels()
    override val navigator get() = viewModel

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressController.setLoading(false)
        val authViewModel = viewModel
        // Each launcher runs in its own coroutine, so a long-running call in one does not hold up
        // the next.
        viewLifecycleOwner.lifecycleScope.launch { IxviNixAuthVerifiedLauncher(this@IxviNixAuthFragment, authViewModel)() }
        viewLifecycleOwner.lifecycleScope.launch { IxviNixAuthErrorLauncher(this@IxviNixAuthFragment, authViewModel)() }
        viewLifecycleOwner.lifecycleScope.launch { IxviNixAuthRefreshLauncher(this@IxviNixAuthFragment, authViewModel)() }
    }

    /** Opens the main screen and closes the activity that hosts this auth screen. */
    fun goToMainActivityAndFinish() {
        val activity = requireActivity()
        // The new activity is started before finish() is called, while the current activity is
        // still valid as the Intent's context.
        startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
