package app.map

import Cg.H0
import Cg.o0_2
import L0.n_2

/**
 * isMapButtonExpanded is nullable, so callers must handle a missing expanded state.
 */
data class MapButton(
    val emptyEvents: H0<*>,
    val isMapButtonExpanded: o0_2<*>?,
    val onClickMap: n_2
)
