package app.ui.actions

/**
 * Kind of an item whose open action is switched on in OpenTypeSwitchMap.
 * No evidence beyond OpenTypeSwitchMap: NAVIGATION is its only constant, in the first slot.
 */
enum class ItemType {
    NAVIGATION
}
