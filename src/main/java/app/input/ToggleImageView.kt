/*
 * Image view that adds extraStates to its drawable state while toggle is true, so a state-list
 * drawable can show a toggled look.
 */
package app.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * 토글 상태일 때 extraStates 를 drawable state 에 병합하는 ImageView
 */
class ToggleImageView : AppCompatImageView {
  var extraStates:IntArray? = null

  var toggle: Boolean = false
    set(value) {
      if (field != value) {
        field = value
        refreshDrawableState()
      }
    }

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    return if (toggle) {
      // One slot is reserved for the merge, so extraStates is expected to hold a single state.
      super.onCreateDrawableState(extraSpace + 1).also {
        View.mergeDrawableStates(it, this.extraStates)
      }
    } else {
      super.onCreateDrawableState(extraSpace)
    }
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
