package overlaylisteners

import android.view.View
import jalvitro.mobile.ui.screen.ai.detector.core.GraphicOverlay

/**
 * Layout listener a GraphicOverlay adds to itself. A new view size changes how image points map to
 * view points, so any layout change marks the overlay's transform as dirty; translatePoint rebuilds
 * it on its next call. [kind] is the selector of the shared listener class the overlay passes (2).
 */
class OverlayLayoutListener(private val overlay: GraphicOverlay, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        overlay.transformDirty = true
    }
}
