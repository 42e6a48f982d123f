package app.ui.binding.adapters

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.list.DiffListManager

/**
 * Disconnects a pager's adapter from its list manager when the owner is destroyed, so the list
 * (held by the view model) does not keep the pager alive.
 */
class PagerStateListener(private val pager: ViewPager2, private val items: DiffListManager) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        items.setListAdapter(null)
        pager.adapter = null
        owner.lifecycle.removeObserver(this)
    }
}
