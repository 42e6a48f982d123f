package app.tab

import androidx.recyclerview.widget.DiffUtil
import jalvitro.mobile.ui.component.common.CommonTabCell

/**
 * Tab cells are the same item when they carry the same tab index; their contents match when the
 * title and the selection state are unchanged, so a selection change rebinds the tab.
 */
class TabDiffCallback : DiffUtil.ItemCallback<CommonTabCell>() {

    override fun areItemsTheSame(oldItem: CommonTabCell, newItem: CommonTabCell): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CommonTabCell, newItem: CommonTabCell): Boolean =
        oldItem.title == newItem.title && oldItem.select == newItem.select
}
