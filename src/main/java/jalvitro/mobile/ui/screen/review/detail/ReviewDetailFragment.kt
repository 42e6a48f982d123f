/*
 * Shows one review's detail, taking its id from the "extra_id" argument, loading it through the
 * view model and reusing it for navigation. The view model's reviewContentList is bound to the
 * RecyclerView, and a state collector runs in the fragment's lifecycleScope. The actions LiveData
 * turns each action into navigation to the write screen, a short toast, or a call to
 * ReviewDetailEventHandler.
 */
package jalvitro.mobile.ui.screen.review.detail

import adapter.reviewDetailViewBindings
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.BaseToolbarFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentReviewDetailBinding
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import app.explore.ui.FunctionObserver
import app.review.detail.ReviewDetailStateCollector
import app.review.detail.ReviewDetailViewModel

@AndroidEntryPoint
class ReviewDetailFragment : app.ui.HiltToolbarFragment(R.layout.fragment_review_detail) {

    val viewModel: ReviewDetailViewModel by viewModels()
    override val navigator: ReviewDetailViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null arguments Bundle gives 0 through the elvis, and Bundle.getLong also returns 0 for
        // a missing key, so either case loads id 0.
        val id = arguments?.getLong("extra_id") ?: 0L
        viewModel.loadDetail(id)

        val contentList = (binding as FragmentReviewDetailBinding).rvReviewDetail
        contentList.reviewDetailViewBindings(viewModel.reviewContentList)

        lifecycleScope.launch { ReviewDetailStateCollector(this@ReviewDetailFragment)() }

        // Observed with viewLifecycleOwner, so the observer is removed with the view and a
        // recreated view does not add a second one.
        viewModel.actions.observe(
            viewLifecycleOwner,
            FunctionObserver(fun(action: Any?) {
                // Actions of any other type match no branch and are ignored.
                when (action) {
                    is ReviewDetailAction.NavigateToWriteReview -> {
                        findNavController().navigateUntilInclusive(
                            R.id.action_detail_to_write,
                            id,
                            reviewNavFlowId = action.reviewNavFlowId
                        )
                    }

                    is ReviewDetailAction.ShowErrorToast -> action.message.showToast()

                    // The view model's own events: the option sheet, a hidden review, a deleted one.
                    is app.ui.actions.ReviewSingleEvent -> app.review.detail.ReviewDetailEventHandler(this, id).invoke(action)
                }
            })
        )

        viewModel.titleBarModel.onBackEvent = { findNavController().popBackStack() }
    }

    private fun String.showToast() =
        android.widget.Toast.makeText(requireContext(), this, android.widget.Toast.LENGTH_SHORT).show()
}
