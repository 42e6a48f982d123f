package callbacks

import app.ui.layout.ItemClickListener

/**
 * Sheet item listener over one owner; [kind] picks the job of each construction site.
 */
class AppScope(private val owner: Any, private val kind: Int) : ItemClickListener {
    override fun onItemClick(item: Any?) {
        when (kind) {
            // kind 19: no evidence beyond ClickDispatcher's photo-source sheet for WriteReviewFragment
            // (items 1000/2000; the fragment's pickers take no item)
            else -> Unit
        }
    }
}
