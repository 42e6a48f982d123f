package jalvitro.mobile.ui.screen.my

/** Whether the main root's bottom tab bar is shown (TabNavManager.getVisibility). */
enum class TabNavVisibility {
    VISIBLE,
    GONE,
}
