package dynamite.loader

import android.view.View

/**
 * Two small static helpers the callers reach under this one name: Hilt's state check
 * (ReviewHiltFragmentBase, as dagger.hilt.internal.Preconditions.checkState) and the data binding
 * "padding" adapter (LocationEventHospitalCellBinding): the same padding on all four sides.
 */
object Preconditions2 {
    @JvmStatic
    fun checkState(expression: Boolean, message: String) {
        dagger.hilt.internal.Preconditions.checkState(expression, message)
    }

    @JvmStatic
    fun setPadding(view: View, padding: Float) {
        val px = Math.round(padding)
        view.setPadding(px, px, px, px)
    }
}
