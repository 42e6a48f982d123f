package app.ui.expand

import android.widget.TextView

/**
 * Told by the expandable-text binding adapter (TextBindingAdapters.setExpandableText) whether
 * [view]'s collapsed text is cut off, with the "more" label to offer then. No evidence beyond
 * FaceRecommendationsBindingImpl.
 */
fun interface TextExpandHandler {
    fun onExpandableChanged(view: TextView, moreText: String, expandable: Boolean)
}
