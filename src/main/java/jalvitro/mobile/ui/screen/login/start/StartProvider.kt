package jalvitro.mobile.ui.screen.login.start

/**
 * The ways to start from the login screens: the start screen labels its button by the last one
 * used, and a chosen one is dispatched to its provider's sign-in or sign-up flow.
 */
enum class StartProvider {
    LINE,
    NAVER,
    KAKAO,
    APPLE,
    GOOGLE,
    PASSWORD
}
