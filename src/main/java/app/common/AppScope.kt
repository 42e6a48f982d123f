package app.common

import app.ui.layout.ItemClickListener

/**
 * Sheet item listener over one owner; [kind] picks the job of each construction site.
 */
class AppScope(private val owner: Any, private val kind: Int) : ItemClickListener {
    override fun onItemClick(item: Any?) {
        when (kind) {
            // kind 26: no evidence beyond ActivityEventCollector's FragmentHelper.show(fm, AppScope(activity, 26))
            // kind 28: no evidence beyond FilterDialogCollector's FilterTagBottomSheet listener
            else -> Unit
        }
    }
}
