package app.ui.actions

/** Whether home's map may show the user's location (HomeViewModel.mapState). */
enum class MapState {
    MAP_ENABLED,
    MAP_DISABLED,
}
