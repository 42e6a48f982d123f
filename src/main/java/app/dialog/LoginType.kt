package app.dialog

/**
 * Which login sheet to show; passed to the login bottom sheet as "EXTRA_LOGIN_TYPE".
 */
enum class LoginType {
    DEFAULT,
    AI
}
