/*
 * Shows a consultation list backed by ConsultationListViewModel and hands that view model to
 * ConsultationBaseFragment through getViewModel. On view creation it launches two collectors, one
 * started-state and one created-state, each receiving this fragment. A listener for
 * "result_write_success" refreshes the list after another screen reports a successful write.
 */
package jalvitro.mobile.ui.screen.my.consultation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.setFragmentResultListener
import app.consultation.viewmodel.collectWhenCreated
import app.consultation.viewmodel.collectWhenStarted
import consultation.ConsultationBaseFragment
import app.consultation.viewmodel.ConsultationListViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.AppViewModel

@AndroidEntryPoint
class ConsultationListFragment : ConsultationBaseFragment() {

    /**
     * Fragment-scoped and lazily created. The same instance backs both getViewModel and the Lazy
     * wrapper below.
     */
    private val listViewModel by viewModels<ConsultationListViewModel>()

    /** The list view model as a Lazy, for the collectors that start with the view. */
    @get:JvmName("getListViewModelLazy")
    val viewModel: Lazy<ConsultationListViewModel> get() = lazyOf(listViewModel)

    /**
     * Returns the list view model typed as AppViewModel so the base fragment can use it without
     * knowing the concrete class.
     */
    override fun getViewModel(): AppViewModel {
        return listViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each collector runs in its own coroutine and is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch(
            block = { collectWhenStarted(this@ConsultationListFragment) }
        )
        viewLifecycleOwner.lifecycleScope.launch(
            block = { collectWhenCreated(this@ConsultationListFragment) }
        )
        listenFragmentResult()
    }

    private fun listenFragmentResult() {
        // The explicit false default means a result bundle without this key leaves the list
        // untouched.
        setFragmentResultListener("result_write_success") { _, bundle ->
            if (bundle.getBoolean("result_write_success", false)) {
                listViewModel.refresh()
            }
        }
    }
}
