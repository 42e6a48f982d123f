/*
 * This action shows the spinner popup only while c is false, and it sets c to true first. It then
 * calls PowerSpinnerView.i, picks the popup's animation style and sizes spinnerWindow. Next it
 * shows spinnerWindow anchored to the spinner at the given offsets. Finally it posts PopupTask
 * with action 1 so the size is applied again once the show call has returned.
 */
package app.spinner

import com.skydoves.powerspinner.PowerSpinnerView
import com.skydoves.powerspinner.R

/**
 * Configure show popup action.
 */
internal class ShowPopupAction(
  private val spinnerView: PowerSpinnerView,
  private val xOff: Int,
  private val yOff: Int,
) : Function0<Unit> {

  override fun invoke() {
    val spinner = spinnerView

    spinner.run {
      if (!c) {
        c = true
        PowerSpinnerView.i(spinner, true)
        val currentAnimation = w
        val popupWindow = b

        // When w is Int.MIN_VALUE, the ordinal of F picks a style: 0 for dropdown, 1 for normal
        // and 2 for fade. Any other ordinal leaves the current style in place.
        if (currentAnimation == Int.MIN_VALUE) {
          when (spinner.F.ordinal) {
            0 ->
              popupWindow.setAnimationStyle(R.style.v_PowerSpinnerAnimation_Dropdown)

            1 ->
              popupWindow.setAnimationStyle(R.style.v_PowerSpinnerAnimation_Normal)

            2 ->
              popupWindow.setAnimationStyle(R.style.v_PowerSpinnerAnimation_Fade)
          }
        } else {
          popupWindow.setAnimationStyle(currentAnimation)
        }

        spinnerWindow.width = PowerSpinnerView.j(spinner)
        // A spinnerHeight of 0 leaves the window's height unchanged.
        if (spinnerHeight != 0) {
          spinnerWindow.height = spinnerHeight
        }
        spinnerWindow.showAsDropDown(spinner, xOff, yOff)
        spinner.post(PopupTask(spinner, 1))
      }
    }
  }
}
