package tvlist

import androidx.lifecycle.ViewModelProvider
import app.explore.MainRootViewModel
import app.tv.TvListViewModel
import app.ui.HiltToolbarFragment
import jalvitro.mobile.R

/**
 * Hilt base of the TV list screen (fragment_tv_list, TabLayoutBinding), written out as the other
 * screens' bases are: the screen's view model is its navigator.
 */
abstract class TvListFragmentBase : HiltToolbarFragment(R.layout.fragment_tv_list) {
    abstract val viewModel: TvListViewModel

    override val navigator get() = viewModel

    /** The view model the main tabs share: the activity-scoped main root view model. */
    val sharedViewModel: MainRootViewModel
        get() = ViewModelProvider(requireActivity())[MainRootViewModel::class.java]
}
