/*
 * Shows the skin log list. It takes its own view model by viewModels and the activity's
 * MainRootViewModel, clears the root loading flag once the view exists, and starts three observer
 * coroutines, each given this fragment and the view model.
 */
package jalvitro.mobile.ui.screen.ixvinix.list

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import coroutine.CoroutineLauncher

import dagger.hilt.android.AndroidEntryPoint

import app.ui.BaseFragment

import app.explore.MainRootViewModel
import jalvitro.mobile.ui.screen.base.BaseViewModel

import skinloglist.FilterTagsObserver
import skinloglist.LoadingObserver
import skinloglist.SortTagsObserver

@AndroidEntryPoint
class IxviNixListFragment :
    BaseFragment(
        2131558790
    ) {
    /**
     * Scoped to the activity, so it is the same instance other screens of that activity get; being
     * lazy, requireActivity runs only on first use.
     */
    private val mainRootViewModel by lazy {
        ViewModelProvider(requireActivity())[MainRootViewModel::class.java]
    }

    private val viewModel: IxviNixListViewModel by viewModels()

    override val getViewModel: BaseViewModel
        get() = viewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        mainRootViewModel.setLoading(
            false
        )
        val value = viewModel
        // Each observer runs in the view lifecycle scope, so it stops when the view is destroyed
        // rather than when the fragment is.
        CoroutineLauncher.launch(
            viewLifecycleOwner.lifecycleScope,
            null,
            0,
            FilterTagsObserver(this, value, null),
            3
        )
        CoroutineLauncher.launch(
            viewLifecycleOwner.lifecycleScope,
            null,
            0,
            SortTagsObserver(this, value, null),
            3
        )
        CoroutineLauncher.launch(
            viewLifecycleOwner.lifecycleScope,
            null,
            0,
            LoadingObserver(this, value, null),
            3
        )
    }
}
