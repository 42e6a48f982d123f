package app.ui.actions

/**
 * Kind of a one-time event of the home screen.
 */
enum class DevMenuToggleAction {
    NAVIGATION
}
