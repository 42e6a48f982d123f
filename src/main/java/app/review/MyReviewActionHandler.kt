/*
 * Turns the my-reviews screen's UI callbacks into actions on MyReviewFragment, and the kind fixed
 * at construction decides how the single argument is read. Kind 0 treats the argument as the
 * clicked View and navigates up. Any other kind treats it as a menu header action: HELP shows an
 * info bottom sheet, and UPDATE_TAB moves the view pager to the tab index stored in the fragment's
 * arguments. Every branch reads from the live fragment, so an instance should only be invoked
 * while that fragment is attached.
 */
package app.review

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.bottomsheet.InfoBottomSheetFragment
import app.ui.binding.FragmentMyReviewBinding as TabPagerBinding
import app.ui.actions.ReviewAction as MenuHeaderItem
import jalvitro.mobile.R
import jalvitro.mobile.ui.component.bottomsheet.InfoBottomSheetItem
import jalvitro.mobile.ui.component.common.HyperLinkItem
import jalvitro.mobile.ui.screen.review.my.MyReviewFragment

class MyReviewActionHandler(
    private val fragment: MyReviewFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the argument; a null or non-View argument throws before
                // navigation happens.
                p1 as View
                fragment.findNavController().navigateUp()
            }

            else -> when (p1 as MenuHeaderItem?) {
                MenuHeaderItem.HELP -> {
                    val title = fragment.getString(R.string.menu_my_reviews)
                    // requireContext throws IllegalStateException when the fragment is detached,
                    // so the sheet is never built for a detached fragment.
                    val message = fragment.requireContext().getString(R.string.feedback_message)

                    val item = InfoBottomSheetItem(
                        message,
                        title,
                        HyperLinkItem(
                            text = R.string.menu_my_reviews,
                            linkText = 2132018747,
                            textColorRes = 2131099781,
                            textAppearanceRes = 2132082998,
                            linkUnderLine = true,
                            url = "https://help.example/hc/ko/articles/16322188457753"
                        ),
                        R.mipmap.img_contact
                    )
                    val fragmentManager = fragment.parentFragmentManager
                    // The sheet is tagged with the fragment's class name; the fallback name is
                    // used only when simpleName is null.
                    val tag = MyReviewFragment::class.simpleName ?: InfoBottomSheetFragment::class.java.simpleName
                    // Showing is skipped when a fragment with this tag is already registered, so a
                    // second HELP tap while the sheet is present adds no second sheet.
                    if (fragmentManager.findFragmentByTag(tag) == null) {
                        val bottomSheet = InfoBottomSheetFragment()
                        val args = bundleOf(
                            "bottom_sheet_item" to item
                        )
                        bottomSheet.arguments = args
                        bottomSheet.show(fragmentManager, tag)
                    }
                }

                MenuHeaderItem.UPDATE_TAB -> {
                    // Missing arguments and a missing key both give index 0, the first page.
                    val index = fragment.arguments?.getInt("extra_tab_index") ?: 0
                    (fragment.binding as TabPagerBinding).run {
                        viewPager.setCurrentItem(index)
                    }
                }

                else -> {}
            }
        }
    }
}
