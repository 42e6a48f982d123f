package jalvitro.mobile.domain.model.enums

/**
 * Navigation action a web page asks the app to run.
 */
enum class WebNavigationBarType {
    BACK,
    BACK_BAR,
    CLOSE,
    CLOSE_ALL,
    CLOSE_TOP_BUTTON,
}
