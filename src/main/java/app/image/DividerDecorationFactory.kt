package app.image

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.R

/**
 * A [DividerDecoration] made before its list is known: the divider drawable (divider_no_padding, as
 * RecyclerView.addDividerDecoration uses) is read from the list's context at first use. No evidence
 * beyond TemplatePreviewBinding, which adds one to its pager with no arguments.
 */
fun DividerDecoration(): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    private var decoration: DividerDecoration? = null

    private fun decoration(parent: RecyclerView): DividerDecoration? = decoration
        ?: AppCompatResources.getDrawable(parent.context, R.drawable.divider_no_padding)
            ?.let { DividerDecoration(it) }
            ?.also { decoration = it }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        decoration(parent)?.getItemOffsets(outRect, view, parent, state) ?: outRect.setEmpty()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        decoration(parent)?.onDraw(c, parent, state)
    }
}
