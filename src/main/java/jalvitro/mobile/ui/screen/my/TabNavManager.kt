package jalvitro.mobile.ui.screen.my

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.binding.BottomNavigationBinding
import jalvitro.mobile.ui.root.MainRootFragment

/** Reads the state of the main root's bottom tab bar for a screen hosted under it. */
object TabNavManager {

    /**
     * VISIBLE when [fragment] sits under the main root and its bottom tab bar is shown; GONE
     * otherwise (no main root above the screen, or the bar hidden).
     */
    fun getVisibility(fragment: Fragment): TabNavVisibility {
        var parent: Fragment? = fragment.parentFragment
        while (parent != null && parent !is MainRootFragment) parent = parent.parentFragment
        val root = parent as? MainRootFragment ?: return TabNavVisibility.GONE
        val bar = (root.binding as? BottomNavigationBinding)?.bottomNav
        return if (bar?.isVisible == true) TabNavVisibility.VISIBLE else TabNavVisibility.GONE
    }
}
