/*
 * Holds the data shapes for sending a receipt-backed review. ReceiptRQ carries review text,
 * evaluation types, rating, images, payment and hospital details and optional sales event links,
 * and is Parcelable so it can pass between Android components. RS holds a single string payload on
 * top of BaseModel.
 */
package jalvitro.mobile.domain.model.review

import android.os.Parcelable
import jalvitro.mobile.domain.model.enums.TreatmentEvaluationContentType
import jalvitro.mobile.domain.model.network.common.BaseModel
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

object Receipt {

    /**
     * The -1L defaults on hospitalId and salesEventId mean "not set", and isEventReceipt depends
     * on that. For example, salesEventId 7 with product ids [3] is an event receipt, while an
     * empty product list is not.
     */
    @Parcelize
    data class ReceiptRQ(
        val treatmentContents: String = "",
        val contents: String = "",
        val evaluationContents: List<TreatmentEvaluationContentType> = listOf(),
        val images: List<String>? = null,
        val starPoint: Int? = null,
        val tip: String? = null,
        val fromSystem: Boolean? = null,
        val hospitalId: Long = -1L,
        val paymentPrice: Long? = null,
        val receiptImage: String = "",
        val imageUrl: String = "",
        val hospitalName: String? = null,
        val paymentDate: String? = null,
        val paymentLocalDate: LocalDate? = null,
        val salesEventId: Long = -1L,
        val salesProductIds: List<Long>? = null
    ) : Parcelable {

        // A receipt belongs to an event when it has an event id and at least one product id.
        val isEventReceipt: Boolean
            get() = salesEventId != -1L && salesProductIds?.isNotEmpty() == true
    }

    data class RS(
        val payload: String
    ) : BaseModel()
}
