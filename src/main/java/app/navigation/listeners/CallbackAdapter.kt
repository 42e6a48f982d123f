/*
 * Gives each tab a badge view that shows the title and count of the reply tab at the same position
 * in the fragment's current tab list.
 */
package app.navigation.listeners

import com.google.android.material.tabs.TabLayout.Tab as TabItem
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as TabConfigurer
import jalvitro.mobile.model.component.ReplyTab
import jalvitro.mobile.ui.screen.my.MyReplyFragment
import ui.targets.CountTitleView as TabBadgeView

class CallbackAdapter(
    val target: Any?,
    val kind: Int
): TabConfigurer {

    override fun onConfigureTab(tab: TabItem, position: Int) {
        val fragment = target as MyReplyFragment
        // The tab list must already hold an entry for every position the mediator asks about, or
        // indexing throws.
        val tabItem = (fragment.viewModel.tabs.value as List<*>)[position] as ReplyTab

        val context = fragment.requireContext()
        val itemTabBadge = TabBadgeView(context)
        itemTabBadge.setTitle(tabItem.titleRes)
        itemTabBadge.setCount(tabItem.count)

        tab.setCustomView(itemTabBadge)
    }
}
