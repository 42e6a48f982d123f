@file:JvmName("RecyclerViewUtils")
@file:JvmMultifileClass
package app.binding.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Binding helper (list, dimenRes, resView, extra): spaces the list's items by the dimension
 * [dimenRes] read from [resView]'s resources plus [extra] horizontally, 0 vertically (as
 * DialogHelper.applyDimension). No evidence beyond the bindings calling it with (list, dimen, list, 0f).
 */
fun setItemSpacing(view: View, dimenRes: Int, resView: View, extra: Float) {
    if (view is RecyclerView) {
        view.setUniformSpacing(resView.resources.getDimension(dimenRes) + extra, 0f)
    }
}
