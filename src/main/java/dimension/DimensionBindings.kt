package dimension

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.setUniformSpacing

/**
 * The list-spacing binding adapter (view, dimenRes, resView, extra) under the name FilterTagItemBinding
 * imports, as DialogHelper.applyDimension does: spaces the list's items by the dimension [dimenRes]
 * read from [resView]'s resources plus [extra] horizontally, 0 vertically.
 */
object DimensionBindings {
    @JvmStatic
    fun applyDimension(view: View, dimenRes: Int, resView: View, extra: Float) {
        if (view is RecyclerView) {
            view.setUniformSpacing(resView.resources.getDimension(dimenRes) + extra, 0f)
        }
    }
}
