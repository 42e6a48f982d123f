package decoration

import android.view.View
import app.navigation.DialogHelper

/** Item spacing from a dimension resource, as MultiLayoutBinding adds it (DialogHelper.applyDimension). */
object SpacingDecorations {
    @JvmStatic
    fun addSpacing(view: View, dimenRes: Int, resView: View, extra: Float) =
        DialogHelper.applyDimension(view, dimenRes, resView, extra)
}
