package app.map

/** The map button click: opens the map for the current list (MapButton.onClickMap). */
typealias MapClickAction = () -> Unit
