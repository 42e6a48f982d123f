/*
 * Bundles two state flows, the second nullable, with the map click action.
 */
package app.map

import kotlinx.coroutines.flow.MutableStateFlow as H0
import kotlinx.coroutines.flow.StateFlow as o0_2
import app.map.MapClickAction as n_2

data class MapButton(
    val emptyEvents: H0<*>,
    val isMapButtonExpanded: o0_2<*>?,
    val onClickMap: n_2
)
