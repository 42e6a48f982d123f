package app.core

import androidx.fragment.app.FragmentManager
import app.listsheet.ListBottomSheetFragment
import app.ui.layout.ItemClickListener
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem

/**
 * Shows the list bottom sheet ([ListBottomSheetFragment]) for [items] under [tag]. Only one sheet
 * per tag is shown: a call while a fragment with that tag is present does nothing.
 */
object BottomSheetLauncher {

    /** [listener] gets the checked item when the sheet closes (null when none is checked). */
    fun showListBottomSheet(
        fragmentManager: FragmentManager,
        items: List<ListBottomSheetItem>,
        listener: ItemClickListener,
        tag: String,
    ) {
        if (fragmentManager.findFragmentByTag(tag) != null) return
        val sheet = ListBottomSheetFragment()
        sheet.arguments = BundleFactory.bundleOf("bottom_sheet_list" to ArrayList(items))
        sheet.listener = listener
        sheet.show(fragmentManager, tag)
    }

    /** [onSelected] runs with the checked item when the sheet closes; nothing runs when none is checked. */
    fun show(
        fragmentManager: FragmentManager,
        items: List<ListBottomSheetItem>,
        onSelected: (ListBottomSheetItem) -> Unit,
        tag: String,
    ) = showListBottomSheet(fragmentManager, items, object : ItemClickListener {
        override fun onItemClick(item: Any?) {
            (item as? ListBottomSheetItem)?.let(onSelected)
        }
    }, tag)
}
