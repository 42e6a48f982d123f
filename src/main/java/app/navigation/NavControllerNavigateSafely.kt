package app.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Navigates to [resId] (an action or destination id) with [args] only when the current destination
 * can reach it, as navigation.navigateSafely does for a dialog host: a late second tap does nothing.
 */
fun NavController.navigateSafely(@IdRes resId: Int, args: Bundle?) {
    val current = currentDestination ?: return
    if (current.getAction(resId) != null || graph.findNode(resId) != null) navigate(resId, args)
}
