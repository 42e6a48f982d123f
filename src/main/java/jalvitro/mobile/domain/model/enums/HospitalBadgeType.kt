package jalvitro.mobile.domain.model.enums

/**
 * Badge codes a hospital can carry. Codes not listed here are read as null.
 */
enum class HospitalBadgeType {
    RESERVATION_MOBILE,
    SALES_EVENT_CONSULTATION,
    SYSTEM_EXCLUSIVE,
}
