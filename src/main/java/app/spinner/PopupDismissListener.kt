package app.spinner

import android.widget.PopupWindow
import com.skydoves.powerspinner.PowerSpinnerView

/**
 * Forwards popup dismissal to the spinner's dismiss listener, if one is set.
 */
internal class PopupDismissListener(
  private val spinnerView: PowerSpinnerView,
) : PopupWindow.OnDismissListener {

  override fun onDismiss() {
    val spinner = spinnerView

    spinner.run {
      // When no listener is set, dismissal has no further effect.
      onSpinnerDismissListener?.onDismiss()
    }
  }
}
