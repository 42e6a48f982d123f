package jalvitro.mobile.ui.root

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.actions.preferences
import app.ui.actions.BackPressHandler as RootBackPressedCallback
import androidx.activity.OnBackPressedCallback as BackPressedCallback
import app.ui.actions.BackPressHandler
import app.ui.BaseFragment
import app.ui.AppViewModel as BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ToolbarBinding
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import app.explore.loginRootLifecycle
import app.explore.TitleBarViewModel
import app.mypage.SwitchAction

@AndroidEntryPoint
class LoginRootFragment : app.ui.HiltBaseFragment(R.layout.fragment_root_login) {

    private val viewModel by viewModels<TitleBarViewModel>()

    /**
     * Created only on first access.
     */
    val lazyLoader = lazy(SwitchAction(this, 17))

    override val navigator: BaseViewModel
        get() = viewModel

    /**
     * The login root's view model (its pending deeplink state) under the name BackPressHandler
     * kind 12 reads, created on first access like the screen's own.
     */
    val rootViewModel: Lazy<TitleBarViewModel> = lazy { viewModel }

    /**
     * Back on the login's first screen (BackPressHandler kind 12, before the inner nav controller pops;
     * the title bar's chevron goes the same way) leaves the login root for the screen the user came from.
     * A pending link that asked for the login (a member-only link) is given up with it, so the main root
     * doesn't ask again.
     */
    fun onLeave() {
        if ((lazyLoader.value as androidx.navigation.NavController).previousBackStackEntry != null) return
        with(rootViewModel.value.deeplinkStateManager) { if (hasPending()) consume("leaveLoginRoot") }
        leaveRoot()
    }

    /** Back to the screen under the login root, or to the main root when it stands alone (after a logout). */
    private fun leaveRoot() {
        val activityNav = androidx.navigation.fragment.NavHostFragment.findNavController(this)
        if (activityNav.previousBackStackEntry != null) activityNav.popBackStack()
        else activityNav.navigate(R.id.action_main_root_navigation_move_root)
    }

    /**
     * A link that comes while the login shows (DeeplinkEvent, which the main root collects only while it
     * shows) and needs no log-in, such as yeoshin://HOME: the login root leaves, and the main root opens the
     * pending link once started.
     */
    private suspend fun leaveForLinks() = repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
        app.dialog.DeeplinkEvent.eventFlow.collect {
            val link = rootViewModel.value.deeplinkStateManager.takeIf { it.hasPending() }?.deeplinkUrl ?: return@collect
            if (!app.deeplink.DeeplinkHandler.isLoginRequired(link, rootViewModel.value.preferences.isLoggedIn())) leaveRoot()
        }
    }

    override fun createBackPressedCallback(): BackPressedCallback = RootBackPressedCallback(this, 12)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // data binding variable id of the title bar model
        binding.setVariable(75, viewModel.titleBarModel)
        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { loginRootLifecycle(this@LoginRootFragment) }
        viewLifecycleOwner.lifecycleScope.launch { app.explore.loginRootNavigation(this@LoginRootFragment) }
        viewLifecycleOwner.lifecycleScope.launch { leaveForLinks() }
        initViews()
        // Set after initViews, so back events from the title bar go to this fragment's handler.
        viewModel.titleBarModel.onBackEvent = { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
}
