package jalvitro.mobile.ui.screen.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.adapters.setAdapter as adapter
import app.binding.adapters.setPagerItems as pagerAdapter
import app.listsheet.LambdaDispatcher
import app.ui.BaseToolbarFragment
import app.ui.HiltToolbarFragment
import app.ui.actions.CallbackDispatcher
import app.ui.actions.ReviewViewModel
import app.ui.actions.TabPageChangeCallback
import app.ui.actions.collectWhileStarted
import app.ui.binding.RecyclerPagerBinding
import base.TopScrollable
import jalvitro.mobile.R
import jalvitro.mobile.ui.component.common.ReviewRecyclerViewWithVerticalHeaderStateContainer
import kotlinx.coroutines.launch

/**
 * Review tab: the tab strip (list) over a pager with one review list per tab. Screen events of
 * [ReviewViewModel] open the filter/sort/option sheets or move the pager.
 */
class ReviewFragment : HiltToolbarFragment(R.layout.fragment_main_review), TopScrollable {

    override val navigator: ReviewViewModel by viewModels()

    val viewModel: ReviewViewModel get() = navigator

    val reviewViewModel: ReviewViewModel get() = navigator

    override fun scrollToTop() {
        val position = (binding as RecyclerPagerBinding).pager.currentItem
        (viewModel.adapterItems.items[position] as ReviewRecyclerViewWithVerticalHeaderStateContainer).scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setVisible(true)
        clearErrorState()
        val b = binding as RecyclerPagerBinding
        adapter(b.list, viewModel.tabState)
        // The pager's pages are the view model's tab containers (BindableItems), fed by its item list controller.
        if (b.pager.adapter == null) b.pager.adapter = app.adapter.BindableItemsAdapter()
        pagerAdapter(b.pager, viewModel.adapterItems)
        b.pager.registerOnPageChangeCallback(TabPageChangeCallback(this))
        // The result under "key_report" names the card (result_content_id); kind 0 marks it as written.
        setFragmentResultListener("key_report") { key, bundle -> CallbackDispatcher(this, 0).invoke(key, bundle) }
        viewModel.singleEvent.observe(viewLifecycleOwner) { LambdaDispatcher(this, 5).invoke(it) }
        viewLifecycleOwner.lifecycleScope.launch { collectWhileStarted() }
    }

    /** Runs on each STARTED: loads the shown tab's reviews unless that tab already has items. */
    suspend fun observeReviewState() {
        viewModel.loadReviews((binding as RecyclerPagerBinding).pager.currentItem, false)
    }
}
