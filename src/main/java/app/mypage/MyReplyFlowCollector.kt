/*
 * Binds the reply screen's flows to its views, and each instance handles the one flow picked by
 * type. Type 0 takes the page list, binds it to the view pager and links the pager to the tab
 * layout. Type 1 takes a callback and shows a one-item bottom sheet whose click runs it. Any other
 * type takes the tab list and writes each tab's title and count.
 */
package app.mypage

import app.viewstate.ViewStateBinder
import app.core.BundleFactory
import app.list.ItemListController
import app.listsheet.ListBottomSheetFragment
import app.navigation.listeners.CallbackAdapter
import app.ui.binding.TabPagerBinding
import ui.targets.CountTitleView
import jalvitro.mobile.model.component.ReplyTab
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.screen.my.MyReplyFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the flows of the reply screen; [type] selects which flow this collector handles.
 */
class MyReplyFlowCollector(
    val fragment: MyReplyFragment,
    val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Each branch casts value to what its flow emits, so a mismatch throws ClassCastException.
        when (type) {
            0 -> {
                val page = value as ItemListController
                val vpReply = (fragment.binding as TabPagerBinding).vpReply
                ViewStateBinder.bindItems(vpReply, page)

                val binding1 = fragment.binding as TabPagerBinding
                val binding2 = fragment.binding as TabPagerBinding
                // attach() throws if vpReply has no adapter yet, so this comes after the items are
                // bound.
                com.google.android.material.tabs.TabLayoutMediator(
                    binding1.tabLayout,
                    binding2.vpReply,
                    CallbackAdapter(fragment, 15)
                ).attach()
                // The tab a user is on is the one the view model acts on (selectedTab holds its name).
                binding1.vpReply.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
                    // position indexes tabs.value directly, so that list needs an entry for every
                    // page.
                    override fun onPageSelected(position: Int) { fragment.viewModel.selectedTab = fragment.viewModel.tabs.value[position].name }
                })
            }
            1 -> {
                val listener = value as Function0<*>
                val parentFragmentManager = fragment.parentFragmentManager
                // The same tag is both searched and shown, which is what lets the check below find
                // a sheet that is already open.
                val tag = "MyReplyFragment"
                val list = listOf(
                    ListBottomSheetItem(0L, 2132018315)
                )
                val callback = FunctionCallbackAdapter(0) { listener() }

                // Only one bottom sheet is shown at a time.
                if (parentFragmentManager.findFragmentByTag(tag) == null) {
                    val sheet = ListBottomSheetFragment()
                    sheet.arguments = BundleFactory.create(Pair("bottom_sheet_list", list))
                    sheet.itemClickListener = callback
                    sheet.show(parentFragmentManager, tag)
                }
            }
            else -> {
                val tabs = value as List<*>
                val binding = fragment.binding as TabPagerBinding

                // Tabs are matched by index. A missing tab, or a custom view that is not a
                // CountTitleView, is skipped without error.
                tabs.forEachIndexed { index, item ->
                    val tab = item as ReplyTab
                    val tabView = binding.tabLayout.getTabAt(index)?.customView as? CountTitleView
                    tabView?.apply {
                        setTitle(tab.titleRes)
                        setCount(tab.count)
                    }
                }
            }
        }
    }

}
