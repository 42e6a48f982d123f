/*
 * Applies one kind of update to WriteReviewFragment, chosen by action when the object is built.
 * Action 0 runs a back press, 1 acts on a WriteReviewEvent, 2 sets the rating, 3 refills the photo
 * adapter, and any other value shows or hides clContents. Each kind casts value to the type it
 * expects, so a value of another type throws ClassCastException.
 */
package review.write.support

import android.animation.ValueAnimator
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.adapters.AnimatorUpdateHandler
import app.ui.actions.BackPressHandler
import jalvitro.mobile.domain.model.review.WriteReviewContent
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WriteReviewActionHandler(
    val target: WriteReviewFragment,
    val action: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> BackPressHandler(target, 10).handleOnBackPressed()

            1 -> {
                val event = value as WriteReviewEvent
                val data = event.reviewIdx
                // The ordinal of the completion state picks the branch. reviewIdx is read as an
                // Int scroll position in case 0 and as a Long content id in case 1.
                when (event.writeComplete.ordinal) {
                    0 -> {
                        val position = data as Int
                        target.lifecycleScope.launch(block = ScrollToPositionCoroutine(target, position, null) as suspend CoroutineScope.() -> Unit)
                    }

                    // A reservation review passes its id back under result_write_success before
                    // popping. Other view types navigate forward instead.
                    1 -> if (target.viewModel.getViewType() == WriteReviewContent.WriteReviewViewType.RESERVATION_WRITE) {
                        target.setFragmentResult(
                            "result_write_success",
                            bundleOf("result_content_id" to (data as Long)),
                        )
                        target.findNavController().popBackStack()
                    } else {
                        target.findNavController().navigate(2131361873, null, null)
                    }

                    2 -> {
                        target.setFragmentResult("result_write_success", bundleOf())
                        // Pops up to and including destination 2131363167, so the empty result
                        // reaches the screen below it.
                        target.findNavController().popBackStack(2131363167, true)
                    }

                    3 -> target.findNavController().navigate(
                        2131361873,
                        bundleOf("extra_tab_index" to 1),
                        null,
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 -> target.binding.ratingView.setRate(value as Float)

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<String>
                // The items are replaced in place with no diff, so the whole list is redrawn.
                val adapter = target.adapter
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
            }

            else -> {
                val setVisible = value as Boolean
                val contents = target.binding.clContents
                val isVisible = contents.visibility == View.VISIBLE
                // Only VISIBLE counts as shown, so a request to hide an INVISIBLE view returns
                // here and the view stays INVISIBLE.
                if (isVisible == setVisible) {
                    return
                }

                // Only showing from GONE is animated. Values run from 0 to topContainer's bottom
                // (for example 0 to 480 over 800 ms, after a 100 ms delay) and go to
                // AnimatorUpdateHandler kind 6. Showing from INVISIBLE only sets VISIBLE.
                if (setVisible && contents.visibility == View.GONE) {
                    target.binding.clContents.visibility = View.VISIBLE
                    ValueAnimator
                        .ofInt(0, target.binding.topContainer.bottom)
                        .apply {
                            startDelay = 100L
                            duration = 800L
                            addUpdateListener(AnimatorUpdateHandler(target, 6))
                            start()
                        }
                } else {
                    target.binding.clContents.visibility = if (setVisible) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
