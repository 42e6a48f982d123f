package app.core

import androidx.fragment.app.Fragment
import base.LoadingCapable
import jalvitro.mobile.ui.MainActivity

/**
 * The app-wide loading dialog as a screen reaches it: the dialog belongs to the hosting activity
 * (MainActivity.setLoadingVisible); a fragment hosted elsewhere has none, and calls do nothing.
 */
class LoadingOverlayHelper private constructor(private val fragment: Fragment) {

    /** The activity owning the loading dialog, or null when the fragment is not hosted by one. */
    fun current(): LoadingCapable? = fragment.activity as? LoadingCapable

    /** Shows the loading dialog, or hides it when [visible] is false. */
    fun show(visible: Boolean = true) {
        (fragment.activity as? MainActivity)?.setLoadingVisible(visible)
    }

    companion object {
        @JvmStatic
        fun of(fragment: Fragment): LoadingOverlayHelper = LoadingOverlayHelper(fragment)

        @JvmStatic
        fun from(fragment: Fragment): LoadingOverlayHelper = of(fragment)
    }
}
