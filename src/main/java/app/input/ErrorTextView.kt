package app.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that merges [extraStates] into its drawable state while in error.
 */
class ErrorTextView : AppCompatTextView {

    @JvmField
    var extraStates: IntArray? = null

    private var error: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        if (error) {
            // One extra slot is reserved for the merge. extraStates must be non-null and hold at
            // most one state before error is set, or mergeDrawableStates fails.
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            // With no extra states set (InputView's error text sets none) nothing is merged, as ExtraStateLayout does.
            extraStates?.let { View.mergeDrawableStates(drawableState, it) }
            return drawableState
        } else {
            return super.onCreateDrawableState(extraSpace)
        }
    }

    /**
     * The drawable state is refreshed only when the flag actually changes.
     */
    fun setError(error: Boolean) {
        if (this.error != error) {
            this.error = error
            refreshDrawableState()
        }
    }
}
