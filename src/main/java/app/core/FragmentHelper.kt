package app.core

import androidx.fragment.app.FragmentManager
import app.ui.layout.ItemClickListener
import attribution.TermsDialogFragment

/**
 * Opens sheets from places that only hold a FragmentManager (the main activity's collectors).
 */
object FragmentHelper {

    /**
     * Shows the face-analysis terms sheet. no evidence beyond ActivityEventCollector kind 1: the
     * activity calls this on each MainViewModel.navigationChannel signal, which only the
     * face-analysis check (brisaVelCheckTask) sends; TermsDialogFragment is the tree's sheet for
     * those (FACE_ANALYSIS) terms. [listener] is the caller's AppScope kind 26, whose job nothing
     * shows, so the sheet is not told about it. One sheet at a time, like the app's other sheets.
     */
    @Suppress("UNUSED_PARAMETER")
    fun show(fragmentManager: FragmentManager, listener: ItemClickListener) {
        val tag = TermsDialogFragment::class.java.simpleName
        if (fragmentManager.findFragmentByTag(tag) == null) {
            TermsDialogFragment().show(fragmentManager, tag)
        }
    }
}
