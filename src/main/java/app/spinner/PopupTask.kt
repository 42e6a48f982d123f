/*
 * A Runnable that the spinner posts so that popup work runs later on the spinner's message queue.
 * The action value is fixed at construction and picks the branch on every run. ShowPopupAction
 * posts it with action 1 right after showing the window, so that run takes the resize branch on a
 * window that is already showing.
 */
package app.spinner

import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.appcompat.widget.ListPopupWindow.PopupTouchInterceptor
import com.skydoves.powerspinner.PowerSpinnerView

/**
 * Configures the spinner popup window (action 0) or updates its size (any other action).
 */
internal class PopupTask(
  private val spinnerView: PowerSpinnerView,
  private val action: Int,
) : Runnable {

  override fun run() {
    val spinner = spinnerView

    when (action) {
      0 -> spinner.run {
        val popupWindow = this.b
        val spinnerRecyclerView = this.a.b as FrameLayout

        // This starts from the spinner's own width. The x check at the end of this branch replaces
        // it whenever x is not Int.MIN_VALUE.
        popupWindow.width = spinner.width
        popupWindow.isOutsideTouchable = true
        // A dismissal is forwarded to the spinner's onSpinnerDismissListener, when one is set.
        popupWindow.setOnDismissListener(PopupDismissListener(spinner))
        popupWindow.setTouchInterceptor(PopupTouchInterceptor(spinner, 2))
        popupWindow.elevation = spinner.spinnerPopupElevation

        // When no popup background is configured, the spinner's own background is used instead.
        spinnerRecyclerView.background = spinner.spinnerPopupBackground ?: spinner.background
        spinnerRecyclerView.setPaddingRelative(
          spinner.f.start,
          spinner.f.top,
          spinner.f.end,
          spinner.f.bottom
        )

        if (spinner.showDivider) {
          val divider = DividerItemDecoration(
            spinnerRecyclerView.context,
            DividerItemDecoration.VERTICAL
          )
          val drawable = GradientDrawable()
            .apply {
              shape = GradientDrawable.RECTANGLE
              // The divider drawable takes its height from dividerSize and its width from the
              // width this view has when the branch runs.
              setSize(spinnerRecyclerView.width, spinner.dividerSize)
              setColor(spinner.dividerColor)
            }
          divider.setDrawable(drawable)
          // The decoration is added to spinner.spinnerRecyclerView, not to the cast view.
          spinner.spinnerRecyclerView.addItemDecoration(divider)
        }

        // Int.MIN_VALUE marks an unset size, which keeps the width and height set earlier in this
        // branch.
        if (spinner.x != Int.MIN_VALUE) {
          popupWindow.width = spinner.x
        }
        if (spinner.y != Int.MIN_VALUE) {
          popupWindow.height = spinner.y
        }
      }

      else -> spinner.run {
        // This reapplies the same width and height that ShowPopupAction set before showing the
        // window.
        spinnerWindow.update(PowerSpinnerView.j(spinner), spinnerHeight)
      }
    }
  }
}
