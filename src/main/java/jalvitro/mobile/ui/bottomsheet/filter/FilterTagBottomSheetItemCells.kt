package jalvitro.mobile.ui.bottomsheet.filter

import app.list.DiffListManager
import jalvitro.mobile.ui.component.common.FilterTagCell

/** The tag cells this item lists: the FilterTagCell rows of its [FilterTagBottomSheetItem.tagStates]. */
val FilterTagBottomSheetItem.cells: FilterTagCells get() = FilterTagCells(tagStates)

/** Typed view of a tag list manager. No evidence beyond ReviewFilterBottomSheetViewModel. */
class FilterTagCells(private val manager: DiffListManager) {
    fun currentItems(): List<FilterTagCell> = manager.currentList().filterIsInstance<FilterTagCell>()
}
