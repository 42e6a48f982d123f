package app.navigation

/**
 * How a binding's click navigates to its destination. Callers pass only DEFAULT (a plain navigate
 * through DialogHelper); no evidence beyond CartHeaderBinding and FragmentSkinLogIntroBinding for other styles.
 */
enum class NavigationStyle {
    DEFAULT,
}
