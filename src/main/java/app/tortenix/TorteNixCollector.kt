/*
 * A flow collector that opens a bottom sheet on a TorteNixFragment each time a Unit event arrives;
 * the mode set at construction picks the sheet. Mode 0 shows an info sheet in the child fragment
 * manager. Any other mode shows a one-item list sheet in the parent fragment manager, with a
 * TorteNixSheetHandler wired to item selection. Both paths skip showing when a fragment with the
 * same tag already exists, so repeated events do not stack sheets.
 */
package app.tortenix

import kotlinx.coroutines.flow.FlowCollector as j_2
import app.bottomsheet.InfoBottomSheetFragment
import java.util.Collections as ListsKt
import app.core.BundleFactory
import app.listsheet.ListBottomSheetFragment
import app.tortenix.TorteNixSheetHandler as ScrapHandler
import jalvitro.mobile.R
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.bottomsheet.InfoBottomSheetItem
import jalvitro.mobile.ui.screen.my.cash.TorteNixFragment

class TorteNixCollector(
    private val fragment: TorteNixFragment,
    private val mode: Int
) : j_2<Any> {
    override suspend fun emit(value: Any) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the flow emits anything but Unit; the
                // value carries no data.
                value as Unit
                val manager = fragment.childFragmentManager
                val item = InfoBottomSheetItem(
                    title = fragment.requireContext().getString(R.string.info_cash_essential),
                    layoutId = R.layout.view_cash_essential_info
                )
                // simpleName is null only for anonymous or local classes, so the tag is normally
                // "TorteNixFragment".
                val tag = TorteNixFragment::class.simpleName ?: InfoBottomSheetFragment::class.java.simpleName
                // Only one sheet per tag at a time
                if (manager.findFragmentByTag(tag) == null) {
                    val sheet = InfoBottomSheetFragment()
                    sheet.arguments = BundleFactory.create("bottom_sheet_item" to item)
                    sheet.show(manager, tag)
                }
            }

            else -> {
                // Same Unit-only rule as mode 0; a non-Unit value throws before any sheet is
                // built.
                value as Unit
                val manager = fragment.parentFragmentManager
                val items = ListsKt.singletonList(
                    ListBottomSheetItem(
                        id = 0L,
                        title = R.string.cash_history_action_bottom_sheet_item_delete_all
                    )
                )
                // A new handler is built per event with mode 1 and receives the selection of the
                // single delete-all item, whose id is 0.
                val handler = ScrapHandler(fragment, 1)
                if (manager.findFragmentByTag("TorteNixFragment") == null) {
                    val sheet = ListBottomSheetFragment()
                    sheet.arguments = BundleFactory.create("bottom_sheet_list" to items)
                    sheet.onItemSelected = handler
                    sheet.show(manager, "TorteNixFragment")
                }
            }
        }
    }
}
