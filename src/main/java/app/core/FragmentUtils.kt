package app.core

import androidx.fragment.app.Fragment
import app.ui.BaseFragment

object FragmentUtils {
    /**
     * True when the fragment reuses its binding on the next onCreateView (a BaseFragment with
     * canRebind set after it has bound once), so the binding must outlive the destroyed view.
     */
    fun isRetainingView(fragment: Fragment): Boolean =
        fragment is BaseFragment && fragment.canRebind && fragment.isBound
}
