/*
 * Image view whose drawable state gains extraStates while toggle is true. Setting toggle refreshes
 * the drawable state, and onCreateDrawableState then reserves one extra slot and merges
 * extraStates only while toggled.
 */
package app.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that merges [extraStates] into its drawable state while toggled.
 */
class PasswordToggleImageView : AppCompatImageView {

    @JvmField
    var extraStates: IntArray? = null

    var toggle: Boolean = false
        set(value) {
            // The state is refreshed only on an actual change, so setting the same value twice
            // does not rebuild it.
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState: IntArray = if (toggle) {
            // One extra slot is reserved, and mergeDrawableStates writes extraStates into the free
            // slots at the end.
            val drawableStates = super.onCreateDrawableState(extraSpace + 1)
            View.mergeDrawableStates(drawableStates, extraStates)
            drawableStates
        } else {
            super.onCreateDrawableState(extraSpace)
        }

        return drawableState
    }
}
