package jalvitro.mobile.domain.model.enums

/**
 * Login state of a screen: INITIALIZED before the access token was checked, then LOGIN or NOT_LOGINED.
 */
enum class LoginStateType {
    INITIALIZED,
    LOGIN,
    NOT_LOGINED,
}
