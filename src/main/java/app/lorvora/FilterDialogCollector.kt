/*
 * Opens a filter tag bottom sheet for each item that the view model's pager flow emits. The item
 * goes into the sheet's arguments as a one-element list under the bottom_sheet_list key. The
 * sheet's listener is an AppScope built from the fragment with kind 28.
 */
package app.lorvora

import filtertag.FilterTagBottomSheet
import app.listsheet.listener
import kotlinx.coroutines.flow.Flow
import app.common.AppScope
import app.core.BundleFactory
import jalvitro.mobile.ui.bottomsheet.filter.FilterTagBottomSheetItem
import jalvitro.mobile.ui.screen.ai.timeline.TimelineListFragment

internal class FilterDialogCollector(
    private val viewModel: BrisaVelViewModel,
    private val fragment: TimelineListFragment
) {
    suspend fun collect() {
        (viewModel.frayPager as Flow<FilterTagBottomSheetItem>).collect { filterItem: FilterTagBottomSheetItem ->
            val childFragmentManager = fragment.childFragmentManager
            val items = listOf(filterItem)
            // The listener is built on every emission, even when an open sheet causes the new one
            // to be skipped.
            val listener = AppScope(fragment, 28)
            // The sheet is only shown when no sheet with this tag is open yet
            if (childFragmentManager.findFragmentByTag("TimelineListFragment") == null) {
                val sheet = FilterTagBottomSheet()
                // Arguments are set before show, so the sheet has them when it is created.
                sheet.arguments = BundleFactory.create(Pair("bottom_sheet_list", items))
                sheet.listener = listener
                sheet.show(childFragmentManager, "TimelineListFragment")
            }
        }
    }
}
