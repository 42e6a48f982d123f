package app.ui.binding

import android.widget.TextView
import java.util.WeakHashMap
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.setUniformSpacing
import app.core.setAccentHyperLinkStringText
import app.ui.expand.TextExpandHandler
import jalvitro.mobile.ui.component.common.HyperLinkItemInString

/** Shows [item]'s text with its accent word styled (and linked when it is a hyperlink). */
fun TextBindingAdapters.setHyperLinkText(view: TextView, item: HyperLinkItemInString?) =
    setAccentHyperLinkStringText(view, item)

/** The layout's line limit of each text view bound expanded, restored when it is bound collapsed. */
private val collapsedMaxLines = WeakHashMap<TextView, Int>()

/**
 * Expanded text shows all its lines; collapsed text keeps the layout's line limit, and once laid out
 * [handler] is told whether it is cut off, with [moreText] to offer. No evidence beyond
 * FaceRecommendationsBindingImpl.
 */
fun TextBindingAdapters.setExpandableText(view: TextView, expanded: Boolean?, moreText: String, handler: TextExpandHandler?) {
    if (expanded == true) {
        if (view.maxLines != Int.MAX_VALUE) collapsedMaxLines[view] = view.maxLines
        view.maxLines = Int.MAX_VALUE
        handler?.onExpandableChanged(view, moreText, false)
        return
    }
    collapsedMaxLines[view]?.let { view.maxLines = it }
    view.post {
        val layout = view.layout
        val cut = layout != null && layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0
        handler?.onExpandableChanged(view, moreText, cut)
    }
}

/** Spaces the list's items by [horizontal] and [vertical] pixels. No evidence beyond FaceRecommendationsBindingImpl. */
fun Bb.RecyclerBindingAdapters.setItemSpacing(list: RecyclerView, horizontal: Float, vertical: Float) =
    list.setUniformSpacing(horizontal, vertical)
