package viewext

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.adapters.submitItems

/**
 * Hands the screen's list source (an adapter, DiffListManager, ItemListController or plain list)
 * to [recyclerView], as the list binding adapters do.
 */
fun setupAdapter(recyclerView: RecyclerView, listSource: Any?) = submitItems(recyclerView, listSource)

/**
 * Sets up [pager] with one page per fragment of [fragments], in order; the pages live in this
 * fragment's child fragment manager.
 */
fun Fragment.setupPagerAdapter(pager: ViewPager2, fragments: List<Fragment>) {
    pager.adapter = object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
