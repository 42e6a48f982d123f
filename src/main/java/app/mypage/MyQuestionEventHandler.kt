/*
 * Handles clicks on the my-questions screen as one function object whose kind picks the behaviour:
 * kind 0 pops the navigation back stack, and any other kind inspects the passed holder. An
 * OnClickItem opens a one-entry list bottom sheet whose selection deletes that question through
 * the fragment. An OnInfoClick opens an info bottom sheet built from string and icon resources.
 * Each sheet is shown only when no fragment with its tag is attached, so repeated taps do not
 * stack sheets.
 */
package app.mypage

import android.view.View
import app.bottomsheet.InfoBottomSheetFragment
import app.core.BundleFactory
import app.listsheet.ListBottomSheetFragment
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.bottomsheet.InfoBottomSheetItem
import jalvitro.mobile.ui.screen.my.MyQuestionFragment
import jalvitro.mobile.ui.screen.review.my.MyReviewFragment

class MyQuestionEventHandler(val fragment: MyQuestionFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val view = p1 as View
                FragmentNavigation.findNavController(fragment).popBackStack()
            }
            else -> {
                // Any nonzero kind expects a BaseAdapterHolder, and other argument types throw
                // ClassCastException. Holders of other subtypes match neither branch and do
                // nothing.
                val v10 = p1 as BaseAdapterHolder
                when (v10) {
                    is OnClickItem -> {
                        val data = v10.data
                        val fragmentManager = fragment.parentFragmentManager
                        val items = listOf(ListBottomSheetItem(0L, 2132018311))
                        // The selected item is ignored, because the only entry deletes the
                        // question captured from this click.
                        val onItemSelected: (Any?) -> Unit = { fragment.deleteQuestion(data) }
                        val tag = "MyQuestionFragment"
                        if (fragmentManager.findFragmentByTag(tag) == null) {
                            val bottomSheetMenu = ListBottomSheetFragment()
                            bottomSheetMenu.arguments = BundleFactory.bundleOf("bottom_sheet_list" to items)
                            bottomSheetMenu.listener = object : app.ui.layout.ItemClickListener { override fun onItemClick(item: Any?) = onItemSelected(item) }
                            bottomSheetMenu.show(fragmentManager, tag)
                        }
                    }
                    is OnInfoClick -> {
                        val infoTitle = fragment.requireContext().getString(2132019280)
                        val infoMessage = fragment.getString(2132019276)
                        val infoIcon: Int? = 2131558473
                        val bottomSheetInfo = InfoBottomSheetItem(infoTitle, infoMessage, null, infoIcon)
                        val fragmentManager = fragment.parentFragmentManager
                        // The tag comes from MyReviewFragment's simple name and falls back to the
                        // sheet's class name only if that is null.
                        val tag = MyReviewFragment::class.simpleName
                            ?: InfoBottomSheetFragment::class.java.simpleName
                        if (fragmentManager.findFragmentByTag(tag) == null) {
                            InfoBottomSheetFragment().apply {
                                arguments = BundleFactory.bundleOf("bottom_sheet_item" to bottomSheetInfo)
                            }.show(fragmentManager, tag)
                        }
                    }
                }
            }
        }
    }
}
