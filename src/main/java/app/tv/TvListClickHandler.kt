/*
 * Serves as a one-argument callback for TvListFragment whose behaviour depends on _id. With id 0
 * it takes a TvsSingleEvent and opens a list bottom sheet holding the event's items, and selection
 * is routed back through SortSelectionCallback with the event position. Any other id expects a
 * View.
 */
package app.tv

import C9.W5
import S7.b_2
import android.view.View
import app.listsheet.ListBottomSheetFragment
import app.sortsheet.SortSelectionCallback
import d9.c_2
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.screen.tv.TvListFragment
import java.util.Objects

class TvListClickHandler(
    private val _localFragment: TvListFragment,
    private val _id: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (_id) {
            0 -> {
                val event = it as TvsSingleEvent?
                // debug log of the received event
                Objects.toString(event)
                c_2.f()
                if (event != null) {
                    // A null value throws at this cast, and element types are only checked later,
                    // when elements are read.
                    @Suppress("UNCHECKED_CAST")
                    val items = event.value as List<ListBottomSheetItem>
                    val parentFragmentManager = _localFragment.parentFragmentManager
                    val callback = SortSelectionCallback(_localFragment, event.position)
                    // show the sort sheet only once
                    if (parentFragmentManager.findFragmentByTag("TvListFragment") == null) {
                        val bottomSheet = ListBottomSheetFragment()
                        bottomSheet.arguments = W5.b(Pair("bottom_sheet_list", items))
                        bottomSheet.itemSelectedListener = callback
                        bottomSheet.show(parentFragmentManager, "TvListFragment")
                    }
                }
            }

            else -> {
                it as View
                b_2.e(_localFragment).l()
            }
        }
    }
}
