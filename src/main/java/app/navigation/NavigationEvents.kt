package app.navigation

import android.os.Bundle

/**
 * Navigation a binding's click requests by destination id: handed to [navigateTo] (DialogHelper on
 * the app's EventBus). No evidence beyond FragmentHomeBindingImpl.
 */
object NavigationEvents {
    fun navigate(navId: Int, bundle: Bundle?, style: NavigationStyle) = navigateTo(navId, bundle, style)
}
