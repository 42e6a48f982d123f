/*
 * Routes text-change callbacks to one of several view models, chosen by switchIndex, and casts
 * receiver to the type that index expects. Indexes 0 to 2 update a field of
 * ReservationInputViewModel's selected schedule, which stays null if it was null, and store the
 * text length in an input model. Index 3 passes the text to LanleVexViewModel, and any other index
 * delegates to WriteReviewViewModel.doOnChanged together with the tag.
 */
package reservation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.Logger2 as Logger
import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel
import text.OnTextChanged
import review.write.support.WriteReviewViewModel

class TextChangeHandler(
    private val switchIndex: Int,
    private val receiver: Any,
) : OnTextChanged {
    override fun invoke(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
        tag: String?,
    ) {
        when (switchIndex) {
            0 -> {
                // A receiver of another type makes this cast throw ClassCastException, so
                // switchIndex and receiver must be paired when the handler is built.
                with(receiver as ReservationInputViewModel) {
                    // A null sequence is treated as empty text, so the stored length becomes 0.
                    charSequence?.toString().orEmpty().let { text ->
                        selectedSchedule.update { it?.copy(interestedTreatment = text) }
                        interestedTreatmentInputModel.textLength.value = text.length
                    }
                }
            }

            1 -> {
                with(receiver as ReservationInputViewModel) {
                    charSequence?.toString().orEmpty().let { text ->
                        selectedSchedule.update { it?.copy(etcMemo = text) }
                        etcInputModel.textLength.value = text.length
                    }
                }
            }

            2 -> {
                with(receiver as ReservationInputViewModel) {
                    charSequence?.toString().orEmpty().let { text ->
                        selectedSchedule.update { it?.copy(etcMemo = text) }
                        recentTreatmentInputModel.textLength.value = text.length
                    }
                }
            }

            3 -> {
                with(receiver as LanleVexViewModel) {
                    Logger.debug()
                    charSequence?.toString().orEmpty().let {
                        // setTreatmentContents suspends, so it runs in a launched coroutine while
                        // the length is set at once.
                        viewModelScope.launch { setTreatmentContents(it) }
                        reviewInput.textLength.value = it.length
                    }
                }
            }

            4 -> {
                (receiver as WriteReviewViewModel).doOnChanged(charSequence, tag)
            }

            else -> {
                (receiver as WriteReviewViewModel).doOnChanged(charSequence, tag)
            }
        }
    }
}
