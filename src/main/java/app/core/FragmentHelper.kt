package app.core

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui.layout.ItemClickListener
import attribution.TermsDialogFragment

/**
 * Opens sheets from places that only hold a FragmentManager (the main activity's collectors), and
 * listens again to one that the activity's FragmentManager restored.
 */
object FragmentHelper {

    /**
     * Shows the face-analysis terms sheet. no evidence beyond ActivityEventCollector kind 1: the
     * activity calls this on each MainViewModel.navigationChannel signal, which only the
     * face-analysis check (brisaVelCheckTask) sends; TermsDialogFragment is the tree's sheet for
     * those (FACE_ANALYSIS) terms. [listener] (the caller's AppScope kind 26) hears of the agreement
     * once the sheet is gone. One sheet at a time, like the app's other sheets.
     */
    fun show(fragmentManager: FragmentManager, listener: ItemClickListener) {
        val tag = TermsDialogFragment::class.java.simpleName
        if (fragmentManager.findFragmentByTag(tag) == null) {
            val sheet = TermsDialogFragment()
            // The sheet can only be closed by its agree button: its removal is the agreement.
            sheet.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && sheet.isRemoving) listener.onItemClick(null)
            })
            sheet.show(fragmentManager, tag)
        }
    }

    /**
     * Gives the terms sheet that [fragmentManager] restored (a rotation or another configuration
     * change created the main activity again) the observer [show] gave the sheet it replaces, so
     * [listener] (the new activity's AppScope kind 26) hears of the agreement. No sheet, nothing.
     */
    fun listenToRestored(fragmentManager: FragmentManager, listener: ItemClickListener) {
        val sheet = fragmentManager.findFragmentByTag(TermsDialogFragment::class.java.simpleName) ?: return
        sheet.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && sheet.isRemoving) listener.onItemClick(null)
        })
    }
}
