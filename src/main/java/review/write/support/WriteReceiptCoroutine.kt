/*
 * Submits a receipt-based review. It merges the current write request into the stored receipt
 * request, sends the result to the event or the regular receipt endpoint, and reads a ResultRS
 * from the body or the error body. It returns early when either request is missing. A failed
 * result shows its message in a one-button dialog. A successful one logs an attribution event with
 * the star rating and the photo or text review type, then completes the draft with
 * WRITE_RECEIPT_COMPLETE and the request's isSatisfiedUser flag.
 */
package review.write.support

import app.listsheet.writeRequestLiveData
import app.api.ReviewRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.common.ResultRS

class WriteReceiptCoroutine(
    private val viewModel: WriteReviewViewModel,
) {
    suspend fun run() {
        val rq = viewModel.writeRequestLiveData.value ?: return
        val receiptRequest = viewModel.receiptRequest ?: return
        // Contents are trimmed before sending, so "  good  " is sent as "good".
        val contents = rq.contents.trim().toString()
        val evaluationContents = rq.evaluationContents
        val attachedImages = viewModel.getAttachedImageNames()
        val starPoint = rq.starPoint
        val tip = rq.tip
        val paymentDate = receiptRequest.paymentDate
        // Puts the review into the receipt request; the 12th and 14th fields are cleared
        val writeReviewRQ = receiptRequest.copy(
            receiptRequest.component1(),
            contents,
            evaluationContents,
            attachedImages,
            starPoint,
            tip,
            receiptRequest.component7(),
            receiptRequest.component8(),
            receiptRequest.component9(),
            receiptRequest.component10(),
            receiptRequest.component11(),
            null,
            paymentDate,
            null,
        )
        val useCase = viewModel.requestWriteReceiptUseCase
        val itemReceipt = writeReviewRQ.isEventReceipt
        val dataSource = useCase.repository as ReviewRepository
        // isEventReceipt is read from the merged copy, so the endpoint follows the stored receipt
        // request.
        val request = if (itemReceipt) {
            dataSource.reviewService.requestWriteReceiptEvent(writeReviewRQ)
        } else {
            dataSource.reviewService.requestWriteReceipt(writeReviewRQ)
        }
        // A non-200 response still carries a ResultRS in its error body
        var errorBody: ResultRS? = null
        try {
            if (request.code() == 200) {
                errorBody = request.body()
            } else {
                val string = request.errorBody()
                errorBody =
                    string?.string()?.let { track ->
                        Gson().fromJson<ResultRS>(track, ResultRS::class.java)
                    }
            }
        } catch (e: Exception) {
            // A read or parse failure leaves no result, so no dialog is shown and the draft is not
            // completed.
            errorBody = null
        }
        val baseModel: BaseModel? = errorBody
        if (baseModel != null) {
            if (baseModel.isFailed) {
                viewModel.showOneButtonDialog(
                    message = baseModel.message
                )
                return
            }
            val value = viewModel.reviewContentState.value
            val option = value?.option
            val property = option?.property
            // Without a content state, option or property, null is logged as the event data.
            val mapInternal = property?.let { prop ->
                prop.copy(
                    treatmentScoreRating = rq.starPoint,
                    treatmentReviewType = if (!viewModel.getAttachedImageNames().isNullOrEmpty()) {
                        "PHOTO_REVIEW"
                    } else {
                        "TEXT_REVIEW"
                    },
                )
            }
            viewModel.logAttributionEvent(
                AttributionKeys.RECEIPT_WriteLanleVexComplete,
                mapInternal
            )
            // Unlike the modify flow, which always passes false, completion here passes
            // isSatisfiedUser from the write request.
            viewModel.requestComplete(
                ReviewDraftState.WRITE_RECEIPT_COMPLETE,
                rq.isSatisfiedUser
            )
        }
    }
}
