/*
 * Turns selection-flow events into actions on the home screen's pager, which treats page 2 as the
 * last page. Previous moves back one page, or opens the fragment's confirm dialog when already on
 * page 0. Next moves forward one page, or on page 2 starts a save with isHome true.
 * OnUpdateInterest is relayed to the root view model, and every other event is ignored.
 */
package app.status

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.ui.screen.interest.InterestHomeFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class InterestHomeEventCollector(private val fragment: InterestHomeFragment) : FlowCollector<InterestEvent> {
    override suspend fun emit(value: InterestEvent) {
        when (value) {
            PageNavigation.Previous -> {
                val currentItem = fragment.getBinding().mainViewPager.getCurrentItem()
                if (currentItem == 0) {
                    InterestHomeFragment.showConfirmDialog(fragment)
                } else {
                    // For example, on page 1 Previous moves to page 0, and a second Previous then
                    // opens the dialog.
                    fragment.getBinding().mainViewPager.setCurrentItem(currentItem - 1)
                }
            }
            PageNavigation.Next -> {
                if (fragment.getBinding().mainViewPager.getCurrentItem() == 2) {
                    // On the last page "next" saves the selection instead of paging
                    val viewModel = fragment.getViewModel()
                    // The save is launched in the view model's scope instead of awaited, so this
                    // collector returns at once and keeps receiving events while the save runs.
                    viewModel.viewModelScope.launch { saveInterestSuspend(viewModel, true) }
                } else {
                    val binding = fragment.getBinding()
                    // On page 0 or 1, Next advances by exactly one page.
                    binding.mainViewPager.setCurrentItem(fragment.getBinding().mainViewPager.getCurrentItem() + 1)
                }
            }
            is OnUpdateInterest -> {
                val mainRootViewModel = fragment.mainRootViewModel()
                // Publish the request once, then clear it
                mainRootViewModel.interestUpdateEvent.value = value.rq
                mainRootViewModel.interestUpdateEvent.value = null
            }
            else -> {}
        }
    }
}
