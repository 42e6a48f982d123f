/*
 * Lists the features the native side supports. allFeatures returns all three in declaration order.
 */
package jalvitro.mobile.domain.model.enums

/**
 * 네이티브에서 지원하는 기능
 * [예약, 후기, 푸시]
 */
enum class NativeSupportFeature {
    RESERVATIONS,
    WRITE_RECEIPT_REVIEW,
    ENABLE_APP_PUSH_CONFIG
    ;

    companion object {
        fun allFeatures(): List<NativeSupportFeature> {
            // This list is written out by hand rather than taken from entries, so any new constant
            // must also be added here.
            return listOf(RESERVATIONS, WRITE_RECEIPT_REVIEW, ENABLE_APP_PUSH_CONFIG)
        }
    }
}
