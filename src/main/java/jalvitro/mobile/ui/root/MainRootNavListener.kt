package jalvitro.mobile.ui.root

import android.view.MenuItem
import androidx.navigation.NavGraph
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom navigation listener of [MainRootFragment]: a tab selection first closes the nested
 * screens stacked on the current tab, then navigates to the tab's destination (home: back down to
 * it); reselecting the current tab closes its nested screens and the screens opened over it.
 */
class MainRootNavListener(private val fragment: MainRootFragment) :
    NavigationBarView.OnItemSelectedListener,
    NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        fragment.popNestedFragments()
        val navController = fragment.navController
        // Home, the graph's start, lies under every tab: its tab goes back down to it (keeping what lay above, as
        // the other tabs do) rather than restoring a kept stack of home's, which would bring back a tab another
        // screen opened over home (the best reviews' more icon opens the review tab) instead of home.
        if (item.itemId == navController.graph.startDestinationId &&
            (navController.popBackStack(item.itemId, false, true) || navController.currentDestination?.id == item.itemId)) return true
        return NavigationUI.onNavDestinationSelected(item, navController)
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        fragment.popNestedFragments()
        // A screen opened over the tab (a web page from the ticket tab) is left for the tab's own screen.
        // A tab that is a nested graph (탐색, 마이) goes back to the graph's first screen: popping to the graph would take it.
        val tab = fragment.navController.graph.findNode(item.itemId)
        fragment.navController.popBackStack((tab as? NavGraph)?.startDestinationId ?: item.itemId, false)
    }
}
