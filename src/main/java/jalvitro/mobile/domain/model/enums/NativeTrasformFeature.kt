/*
 * Enum of two features, with a companion that lists both in declaration order.
 */
package jalvitro.mobile.domain.model.enums

/**
 * 네이티브 전환 대상
 */
enum class NativeTrasformFeature {
    RESERVATIONS,
    WRITE_RECEIPT_REVIEW,
    ;

    companion object {
        fun makeAllTransformList() = listOf(RESERVATIONS, WRITE_RECEIPT_REVIEW)
    }
}
