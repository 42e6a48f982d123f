/*
 * Inflates a layout with a title and a count text into this frame layout, and drives those two
 * views through its setters.
 */
package ui.targets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ui.targets.CountTitleViewBinding as IncludedLayouts

class CountTitleView(
    context: Context
) : FrameLayout(context, null) {

    val binding: IncludedLayouts

    init {
        val inflater = LayoutInflater.from(context)
        binding = IncludedLayouts.inflate(inflater, this, true)
    }

    fun setCount(count: Int) {
        (binding.countText as TextView).apply {
            // A count of zero or less hides the count text, but its text is still updated.
            visibility = if (count > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            text = count.toString()
        }
    }

    /**
     * After the base view records the selection, the title switches between two fixed text
     * appearance styles.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val styleResId = if (selected) {
            2132083005
        } else {
            2132083003
        }
        (binding.titleText as TextView).setTextAppearance(styleResId)
    }

    /**
     * ContextCompat.getColor resolves the color resource id to a color int before it is applied.
     */
    fun setTextColor(colorId: Int) {
        val color = androidx.core.content.ContextCompat.getColor(context, colorId)
        (binding.titleText as TextView).setTextColor(color)
    }

    fun setTitle(stringRes: Int) {
        (binding.titleText as TextView).setText(stringRes)
    }
}
