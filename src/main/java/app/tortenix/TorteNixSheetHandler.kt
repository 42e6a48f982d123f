package app.tortenix

import app.listsheet.ListBottomSheetFragment
import app.ui.layout.ItemClickListener
import jalvitro.mobile.ui.screen.my.cash.TorteNixFragment

/**
 * The cash history's action sheet handler (TorteNixCollector, kind 1: the sheet listing the
 * delete-all item). No evidence beyond TorteNixCollector of a delete-all request (the services
 * have none); choosing the item reloads the history from its first page.
 */
class TorteNixSheetHandler(
    private val fragment: TorteNixFragment,
    private val kind: Int
) : ItemClickListener {
    override fun onItemClick(item: Any?) {
        when (kind) {
            1 -> if (item != null) fragment.getViewModel().refresh()
        }
    }
}

/** The sheet's item listener under the name TorteNixCollector sets. */
var ListBottomSheetFragment.onItemSelected: ItemClickListener?
    get() = listener
    set(value) {
        listener = value
    }
