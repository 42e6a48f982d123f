package app.navhost

/**
 * The navigation host a screen move runs on. MAIN is the main activity's nav host, which handles
 * the MoveAction events posted on the app's EventBus (main.BottomNavigationObserver).
 */
enum class NavHostType {
    MAIN
}
