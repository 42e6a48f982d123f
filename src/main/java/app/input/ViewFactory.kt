/*
 * Builds a new view each time it is invoked, chosen by kind, and sets its id, layout params,
 * padding and styling. Kinds 0 to 8 give views, and any other kind returns the app cache directory
 * after creating it. The result is typed Any, so callers must cast it to whatever their kind
 * yields.
 */
package app.input

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as d_2
import jalvitro.mobile.custom.InputView
import androidx.appcompat.view.ContextThemeWrapper as ThemeContext

/**
 * kind 값에 따라 뷰를 생성하거나 캐시 디렉터리를 반환
 */
class ViewFactory(private val context: Context, private val kind: Int) : () -> Any {

  /**
   * The view argument is not used; this constructor only reorders the parameters.
   */
  constructor(kind: Int, context: Context, view: InputView) : this(context, kind)

  override fun invoke(): Any {
    return when (kind) {
      0 -> {
        val view = ToggleImageView(context, null, 0)
        view.extraStates = intArrayOf(2130970012)
        view.isClickable = true
        view.id = 2131362054
        // Assigning false matches the default, so the setter does not refresh the drawable state.
        view.toggle = false
        val params = LinearLayout.LayoutParams(-2, -1)
        view.setPadding(0, 0, 0, 0)
        view.layoutParams = params
        view
      }
      1 -> {
        // The theme wrapper styles the text view, while the text color is resolved from the
        // unwrapped context.
        val themed = ThemeContext(context, 2132082997)
        val view = AppCompatTextView(themed, null)
        view.id = 2131362053
        view.setTextColor(context.getColor(2131099762))
        val params = LinearLayout.LayoutParams(-2, -1)
        // The left padding comes from a dimension resource, converted to whole pixels by
        // truncation.
        view.setPadding(context.resources.getDimension(2131165448).toInt(), 0, 0, 0)
        view.layoutParams = params
        view.gravity = 17
        view
      }
      2 -> {
        val view = View(context)
        view.id = 2131362755
        view.isClickable = true
        view.isFocusable = true
        // This kind uses constraint layout params instead of the linear ones used elsewhere, so it
        // fits a ConstraintLayout parent.
        val params = d_2(0, 0)
        view.setPadding(0, 0, 0, 0)
        view.layoutParams = params
        view.setBackgroundResource(2131231868)
        view
      }
      3 -> {
        val layout = LinearLayout(context)
        layout.id = 2131362763
        val params = LinearLayout.LayoutParams(-2, 0)
        layout.setPadding(0, 0, 0, 0)
        layout.layoutParams = params
        layout.orientation = 0
        layout
      }
      4 -> {
        val view = StateToggleView(context, null, 0)
        view.extraStates = intArrayOf(2130970012)
        view.isClickable = true
        view.toggled = true
        view.id = 2131362762
        val params = LinearLayout.LayoutParams(-2, -1)
        view.setPadding(0, 0, 0, 0)
        view.layoutParams = params
        view
      }
      5 -> {
        val view: View = AppCompatImageView(context, null)
        view.visibility = 8
        view.id = 2131362754
        val params = LinearLayout.LayoutParams(-2, -1)
        view.setPadding(0, 0, 0, 0)
        view.layoutParams = params
        view
      }
      6 -> {
        val view: View = AppCompatImageView(context, null)
        view.visibility = 0
        view.id = 2131362759
        val params = LinearLayout.LayoutParams(-2, -1)
        view.setPadding(0, 0, 0, 0)
        view.layoutParams = params
        view
      }
      7 -> {
        val themed = ThemeContext(context, 2132083209)
        val view = AppCompatTextView(themed, null)
        view.id = 2131362760
        view.setTextColor(context.getColor(2131100684))
        val params = LinearLayout.LayoutParams(-2, -1)
        // Unlike kind 1, this padding is a raw 16 pixels rather than a dimension resource.
        view.setPadding(16, 0, 0, 0)
        view.layoutParams = params
        view.gravity = 17
        view
      }
      8 -> {
        val themed = ThemeContext(context, 2132083208)
        val layout = ExtraStateLayout(themed, null, 0)
        layout.extraStates = intArrayOf(2130970008)
        d_2(-1, -2)
        layout.id = 2131362773
        val params = d_2(-1, -2)
        layout.setPadding(0, 0, 0, 0)
        layout.layoutParams = params
        layout
      }
      else -> context.cacheDir.apply {
        // The null check guards the platform-typed cacheDir and throws IllegalStateException
        // instead of returning null.
        if (this == null)
          throw IllegalStateException("cacheDir == null")
        else
          mkdirs()
      }
    }
  }
}
