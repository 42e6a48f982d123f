/*
 * Seven cases covering review, profile and receipt-review variants.
 */
package jalvitro.mobile.domain.model.enums

enum class MyType {
    REVIEW, PROFILE, REVIEW_WRITE_RECEIPT, WRITABLE_REVIEW, WRITTEN_REVIEW, RECEIPT_REVIEW_EVENT, RECEIPT_REVIEW_HOSPITAL,
}
