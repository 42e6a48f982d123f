package app.navigation

import android.os.Bundle
import app.dialog.EventBus

/**
 * Navigates to [navId] with [bundle] from a binding's click, as AppNavigator.openScreenById does:
 * through DialogHelper on the app's EventBus. [style] DEFAULT is the only style (no evidence beyond
 * CartHeaderBinding).
 */
fun navigateTo(navId: Int, bundle: Bundle?, style: NavigationStyle) {
    DialogHelper.navigate(navId, bundle, EventBus)
}
