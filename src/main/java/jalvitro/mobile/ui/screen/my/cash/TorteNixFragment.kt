/*
 * Runs a screen whose layout is handed by resource id to the toolbar base fragment, with a
 * SelsaDexViewModel as its view model. When the view is created, it starts three collectors as
 * separate coroutines on the view's lifecycle scope. It also listens for a "cashRefresh" fragment
 * result and asks the view model to reload.
 */
package jalvitro.mobile.ui.screen.my.cash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.tortenix.launchCreatedBlock
import app.tortenix.launchListCollector
import app.tortenix.launchLoadCollector
import app.tortenix.SelsaDexViewModel
import androidx.fragment.app.setFragmentResultListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.BaseToolbarFragment

@AndroidEntryPoint
class TorteNixFragment : app.ui.HiltToolbarFragment(2131559067) {

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives view re-creation.
     */
    override val navigator by viewModels<SelsaDexViewModel>()

    fun getViewModel(): SelsaDexViewModel {
        return navigator
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launching on viewLifecycleOwner cancels each collector when the view is destroyed.
        // Separate launches let all three run at once.
        viewLifecycleOwner.lifecycleScope.launch(
            block = { launchLoadCollector() }
        )
        viewLifecycleOwner.lifecycleScope.launch(
            block = { launchListCollector() }
        )
        viewLifecycleOwner.lifecycleScope.launch(
            block = { launchCreatedBlock() }
        )
        listenFragmentResult()
    }

    private fun listenFragmentResult() {
        // Bundle.getBoolean returns false when the key is absent, so only an explicit true
        // triggers refresh.
        setFragmentResultListener("cashRefresh") { _, bundle ->
            if (bundle.getBoolean("cashRefresh")) {
                navigator.refresh()
            }
        }
    }
}
