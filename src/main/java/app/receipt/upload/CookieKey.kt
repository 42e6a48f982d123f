package app.receipt.upload

/**
 * Cookies the web views share with the web front: [cookieName] is the cookie's name; [fixedValue]
 * is set only for a cookie whose value never changes (the platform), the others take their value
 * from the session when they are synced.
 */
enum class CookieKey(val cookieName: String, val fixedValue: String? = null) {
    ACCESS_TOKEN("access_token"),
    ACCESSIBLE("accessible"),
    MEMBER_ID("member_id"),
    CLIENT_ID("client_id"),
    DEVICE_COUNTRY("device_country"),
    DEVICE_PLATFORM("device_platform", "android"),
    CLIENT_VERSION("client_version"),
}
