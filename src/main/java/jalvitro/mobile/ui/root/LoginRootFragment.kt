package jalvitro.mobile.ui.root

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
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
     * Back leaves the current login step (BackPressHandler kind 12, before the inner nav controller
     * pops): no evidence beyond that site of anything to do first.
     */
    fun onLeave() = Unit

    override fun createBackPressedCallback(): BackPressedCallback = RootBackPressedCallback(this, 12)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // data binding variable id of the title bar model
        binding.setVariable(75, viewModel.titleBarModel)
        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { loginRootLifecycle(this@LoginRootFragment) }
        viewLifecycleOwner.lifecycleScope.launch { app.explore.loginRootNavigation(this@LoginRootFragment) }
        initViews()
        // Set after initViews, so back events from the title bar go to this fragment's handler.
        viewModel.titleBarModel.onBackEvent = { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
}
