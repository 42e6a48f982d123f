/*
 * Wraps an inflated view_count_title layout so callers reach its root, count text and title text
 * directly; inflate builds the view and passes it to bind, which does the cast and lookups.
 */
package ui.targets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import jalvitro.mobile.R

/** View binding of layout view_count_title (CountTitleView's title and count texts). */
class CountTitleViewBinding private constructor(
    private val rootView: LinearLayout,
    val countText: TextView,
    val titleText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CountTitleViewBinding {
            // Always inflated with attach false, because attaching here would return the parent
            // instead of the layout root and break the cast in bind.
            val root = inflater.inflate(R.layout.view_count_title, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * A root that is not a LinearLayout, or a missing id, throws here.
         */
        @JvmStatic
        fun bind(root: View): CountTitleViewBinding =
            CountTitleViewBinding(
                root as LinearLayout,
                root.findViewById<TextView>(R.id.countText)!!,
                root.findViewById<TextView>(R.id.titleText)!!,
            )
    }
}
