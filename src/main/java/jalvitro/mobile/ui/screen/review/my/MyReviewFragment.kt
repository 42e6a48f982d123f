/*
 * Shows the user's reviews in two tabs over a ViewPager whose pages are bound from the view
 * model's sectionList. Values arriving on the view model's pager LiveData become navigation to the
 * write screen, the receipt write screen or the review detail, and anything else goes to
 * MyReviewActionHandler. After wiring the title bar's back event, it waits for the view model's
 * first load, if any, and then refreshes both review sections.
 */
package jalvitro.mobile.ui.screen.review.my

import bindingadapter.bindPagerAdapter as sectionBindings
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.AppViewModel
import app.ui.BaseToolbarFragment
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentMyReviewBinding as FragmentTabPagerBinding
import jalvitro.mobile.ui.screen.review.detail.navigateUntilInclusive
import jalvitro.mobile.R
import app.mypage.TextStyleCallback
import app.review.ReviewListViewModel
import androidx.lifecycle.Observer as FunctionObserver
import androidx.lifecycle.lifecycleScope
import app.review.refreshMyReviews
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyReviewFragment : app.ui.HiltToolbarFragment(R.layout.fragment_my_review) {

    private val viewModel: ReviewListViewModel by viewModels()
    override val navigator: AppViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager = (binding as FragmentTabPagerBinding).viewPager
        // Keeps up to two pages on each side of the current one alive, so both section pages stay
        // created while switching tabs.
        viewPager.offscreenPageLimit = 2
        viewPager.sectionBindings(viewModel.sectionList)

        // 탭 구성
        val tabLayout = (binding as FragmentTabPagerBinding).tabLayout
        tabLayout.addOnTabSelectedListener(TextStyleCallback(1))

        TabLayoutMediator(
            tabLayout,
            (binding as FragmentTabPagerBinding).viewPager,
        ) { tab, position ->
            val resId = if (position == 0) R.string.my_review else R.string.my_review_receipt
            tab.setText(resId)
        }.attach()

        // Observed with viewLifecycleOwner, so the observer is dropped with the view and added
        // once per new view.
        viewModel.pager.observe(
            viewLifecycleOwner,
            FunctionObserver { action ->
                when (action) {
                    is ReviewActions.NavigateToWriteReview -> {
                        findNavController().navigateUntilInclusive(
                            R.id.action_my_review_to_write,
                            action.reservationId,
                        )
                    }

                    is ReviewActions.NavigateToReceiptWrite -> {
                        findNavController().navigate(R.id.action_my_review_to_receipt_write)
                    }

                    is ReviewActions.NavigateToReviewDetail -> {
                        // ReviewDetailFragment reads this same "extra_id" key with getLong; under
                        // any other key the detail screen would load id 0.
                        val bundle = Bundle().apply {
                            putLong("extra_id", action.reservationId)
                        }
                        findNavController().navigate(R.id.action_my_review_to_detail, bundle)
                    }

                    // The view model's own pager events (the tab to show once both sections are loaded).
                    else -> app.review.MyReviewActionHandler(this, 1).invoke(action)
                }
            }
        )

        viewModel.titleBarModel.setOnBackEvent { findNavController().popBackStack() }

        // Both sections (writable and written reviews) are loaded each time the screen's view is made,
        // after the first page construction loads (refreshing resets the pages it reads).
        viewLifecycleOwner.lifecycleScope.launch { viewModel.firstLoad?.join(); viewModel.refreshMyReviews() }
    }
}
