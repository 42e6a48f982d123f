/*
 * Holds one order as an immutable value built only from numbers, flags and strings; as a data
 * class, its equality, hashing and copy() cover every declared field.
 */
package jalvitro.mobile.domain.model.template

data class SelsaDexOrderTemplate(
    val id: Long,
    val code: String,
    val status: String,
    val usePoint: Int,
    val useSelsaDex: Int,
    val couponDiscountPrice: Int,
    val treatmentInsuranceApply: Boolean,
    val totalPrice: Int,
    val paymentPrice: Int,
    val moneyReceiptIdentifierType: String,
    val moneyReceiptIdentifier: String,
    val canceller: String,
    val cancelReason: String,
    val cancelVerbose: String,
    val createAt: String
)
