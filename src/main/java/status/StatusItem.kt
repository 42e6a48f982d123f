package status

import android.view.View

/**
 * One status row (MultiLayoutBinding layout 9, cell_password): its [label] and [type]. Type 11
 * shows the first icon, type 10 the second and hides the label. A tap hands the view and the item
 * to [onClick]. No evidence beyond MultiLayoutBinding.
 */
open class StatusItem(
    val label: String?,
    val type: Int,
    val onClick: (View?, StatusItem) -> Unit,
)
