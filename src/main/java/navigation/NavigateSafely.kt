package navigation

import android.os.Bundle
import androidx.annotation.IdRes
import dialoghost.DialogHostResolver

/**
 * Navigates [host]'s nav controller to [resId] (an action or destination id) with [args], but only
 * when the current destination can reach it: a second tap that lands after the first navigation
 * (when the id no longer resolves from the new destination) does nothing instead of throwing.
 */
fun navigateSafely(host: DialogHostResolver.Host, @IdRes resId: Int, args: Bundle?) {
    val navController = host.navController
    val current = navController.currentDestination ?: return
    val reachable = current.getAction(resId) != null || navController.graph.findNode(resId) != null
    if (reachable) navController.navigate(resId, args)
}
