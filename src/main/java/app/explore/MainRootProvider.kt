/*
 * Supplies a value from the main root fragment, chosen by kind. 0 gives the host NavController and
 * 1 the menu NavHostFragment. Any other kind posts ItemEvent if the login-navigation argument and
 * show_popup are both true, and returns Unit.
 */
package app.explore

import androidx.navigation.fragment.NavHostFragment
import app.dialog.EventBus
import app.dialog.ItemEvent
import jalvitro.mobile.R
import jalvitro.mobile.ui.root.MainRootFragment

class MainRootProvider(
    val fragment: MainRootFragment,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                MainRootFragment.defaultIndex
                fragment.navHostFragment.value.navController
            }
            1 -> {
                MainRootFragment.defaultIndex
                // The cast throws if that container holds no NavHostFragment.
                fragment.childFragmentManager.findFragmentById(R.id.menu_host_menu) as NavHostFragment
            }
            else -> {
                MainRootFragment.defaultIndex
                if ((fragment.arguments?.getBoolean("EXTRA_NAVIGATE_LOGIN") ?: false) && fragment.navigator.pref.getBooleanPref("show_popup")) {
                    EventBus.post(ItemEvent)
                }
                Unit
            }
        }
}
