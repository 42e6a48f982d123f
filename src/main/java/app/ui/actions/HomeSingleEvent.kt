/*
 * Holds an event kind, which defaults to NAVIGATION, along with an untyped value and an optional
 * Bundle.
 */
package app.ui.actions

import android.os.Bundle

data class HomeSingleEvent (
    val type: DevMenuToggleAction = DevMenuToggleAction.NAVIGATION,
    val value: Any?,
    val bundle: Bundle?
)
