package app.list2

import android.view.View
import app.ui.binding.ChipGroupCardBinding

/** The layout at the root of the region filter's chip card (TermsActionCollector anchors its message on it). */
val ChipGroupCardBinding.rootLayout: View get() = root
