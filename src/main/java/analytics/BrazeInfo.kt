package analytics

/**
 * User property keys that BrazeTracker maps onto Braze's own user fields instead of custom
 * attributes; each constant name equals the key exactly.
 */
enum class BrazeInfo {
    email,
    birthDt,
    cellNo,
    userNameKr,
    sex,
    userId,
    language,
}
