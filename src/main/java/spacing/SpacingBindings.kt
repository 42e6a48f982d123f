package spacing

import android.view.View
import app.binding.adapters.setItemSpacing

/** Item spacing of a RecyclerView from a dimension resource (resolved through resView). */
object SpacingBindings {
    @JvmStatic
    fun setSpacing(view: View, dimenRes: Int, resView: View, extra: Float) = setItemSpacing(view, dimenRes, resView, extra)
}
