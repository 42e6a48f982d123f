package app.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Layout that merges [extraStates] into its drawable state, so its background can be styled by
 * those states. No evidence beyond ViewFactory's kind 8.
 */
class ExtraStateLayout(context: Context, attrs: AttributeSet?, defStyle: Int) :
    LinearLayout(context, attrs, defStyle) {

    @JvmField
    var extraStates: IntArray? = null

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val states = extraStates ?: return super.onCreateDrawableState(extraSpace)
        val drawableStates = super.onCreateDrawableState(extraSpace + states.size)
        View.mergeDrawableStates(drawableStates, states)
        return drawableStates
    }
}
