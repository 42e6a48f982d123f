/*
 * Terms screen whose select-all checkbox calls updateUseAgreedState on the view model. While the
 * view is started, TermsStateCollector runs in a child coroutine alongside collection of uiState,
 * whose values are dropped here. The view model is fragment-scoped, and navigator and viewModel
 * both resolve the same lazy instance.
 */
package jalvitro.mobile.ui.screen.term

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.HiltToolbarFragment as BaseToolbarFragment
import app.ui.lifecycle.launchOnStarted
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentCommonTermsBinding
import jalvitro.mobile.R
import app.list2.TermsViewModel
import app.list2.TermsStateCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CommonTermsFragment : BaseToolbarFragment(R.layout.fragment_common_terms) {

    /**
     * Created on the first .value read, which the getters below trigger.
     */
    val termsViewModel: Lazy<TermsViewModel> = viewModels()
    override val navigator: TermsViewModel get() = termsViewModel.value

    /** The terms view model, as click handlers read it (ClickDispatcher kind 28). */
    val viewModel: TermsViewModel get() = termsViewModel.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getBinding2() as FragmentCommonTermsBinding).selectAllCheckbox.setOnClickListener {
            termsViewModel.value.updateUseAgreedState()
        }

        launchOnStarted(viewLifecycleOwner.lifecycleScope) {
            // Launched as a child so it runs beside the uiState collect below, which suspends this
            // block.
            launch { TermsStateCollector(this@CommonTermsFragment).collectState() }
            termsViewModel.value.uiState.collect { }
        }
    }

    /** The inflated binding; TermsActionCollector casts it to the layout's binding class. */
    fun requireBinding(): androidx.databinding.ViewDataBinding = getBinding2()

    companion object {}
}
