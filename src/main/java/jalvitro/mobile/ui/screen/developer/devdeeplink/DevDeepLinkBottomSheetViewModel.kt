/*
 * Lists one developer bottom-sheet cell per entry of the imported enum, in declaration order,
 * labeled with the entry's label and carrying its link in the token field. The adapter is filled
 * once at construction, and every cell's click is routed to onClickCell.
 */
package jalvitro.mobile.ui.screen.developer.devdeeplink

import D1.FlowUtils
import app.developer.DevBottomSheetCell
import app.devtools.AppBarDragCallback as DeepLinkItem
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import jalvitro.mobile.model.common.HashDiffItemCallback as DiffCallback

class DevDeepLinkBottomSheetViewModel : BaseViewModel() {
    private val _events = MutableSharedFlow<Any>()
    val events = _events.asSharedFlow()
    val adapter = FlowUtils.createDiffListAdapter(
        diffCallback = DiffCallback(),
        initSource = DeepLinkItem.entries.map { item ->
            DevBottomSheetCell(
                label = item.label,
                token = item.link,
                onClick = ::onClickCell
            )
        },
        null
    )

    private fun onClickCell(cell: DevBottomSheetCell) {

    }
}
