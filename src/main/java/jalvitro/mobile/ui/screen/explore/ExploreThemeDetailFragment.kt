/*
 * Sets up the theme detail screen each time its view is created: coroutines started in the view's
 * lifecycle scope, an observer on the view model's liveData, and app bar offset and list scroll
 * listeners on the AppBarListBinding, after which reload() starts loading. Loading runs in the
 * view model's own scope rather than the view's, so it is tied to the view model's lifetime, not
 * the view's.
 */
package jalvitro.mobile.ui.screen.explore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.InterestMyViewModel
import app.ui.binding.AppBarListBinding
import app.explore.ui.AppBarOffsetListener
import app.explore.ui.DetailViewModel
import app.explore.ui.ExploreScrollListener
import app.explore.ui.FunctionObserver
import app.explore.ui.HiltFragmentBase
import app.explore.ui.ThemeDetailLoader
import app.explore.ui.ThemeDetailStartedLauncher
import app.explore.ui.launchThemeCollect
import kotlinx.coroutines.launch
import app.listsheet.LambdaDispatcher
import app.pool2.PoolRegistry

class ExploreThemeDetailFragment : HiltFragmentBase(), InterestMyViewModel {

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives view recreation;
     * viewModel() and navigator both return it.
     */
    val viewModel: DetailViewModel by viewModels()

    override fun viewModel(): DetailViewModel = viewModel
    override val navigator get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Jobs in viewLifecycleOwner's scope are cancelled when the view is destroyed, so a
        // recreated view does not stack up duplicate collectors.
        viewLifecycleOwner.lifecycleScope.launch { launchThemeCollect(this@ExploreThemeDetailFragment) }
        viewLifecycleOwner.lifecycleScope.launch { ThemeDetailStartedLauncher() }
        viewModel().liveData.observe(viewLifecycleOwner, FunctionObserver(LambdaDispatcher(this, 3)))
        (getBinding2() as AppBarListBinding).appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))
        (getBinding2() as AppBarListBinding).listView.addOnScrollListener(ExploreScrollListener(this))
        // The theme named by the screen's extra_id is loaded for each new view.
        reload()
    }

    override fun reload() {
        PoolRegistry.pool.log()
        val viewModel = viewModel()
        viewModel.viewModelScope.launch { viewModel.ThemeDetailLoader() }
    }
}
