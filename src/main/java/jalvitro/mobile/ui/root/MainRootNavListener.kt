package jalvitro.mobile.ui.root

import android.view.MenuItem
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom navigation listener of [MainRootFragment]: a tab selection first closes the nested
 * screens stacked on the current tab, then navigates to the tab's destination; reselecting the
 * current tab closes its nested screens and the screens opened over it.
 */
class MainRootNavListener(private val fragment: MainRootFragment) :
    NavigationBarView.OnItemSelectedListener,
    NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        fragment.popNestedFragments()
        return NavigationUI.onNavDestinationSelected(item, fragment.navController)
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        fragment.popNestedFragments()
        // A screen opened over the tab (a web page from the ticket tab) is left for the tab's own screen.
        fragment.navController.popBackStack(item.itemId, false)
    }
}
