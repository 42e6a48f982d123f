package app.ui.actions

/**
 * Kind of a one-time event of the my page screen.
 */
enum class MyEventType {
    NAVIGATION
}
