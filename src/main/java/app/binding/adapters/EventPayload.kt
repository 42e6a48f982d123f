package app.binding.adapters

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * The click listener of a Lottie toggle (for example a scrap heart). With mode 1, a click while
 * tap is enabled plays the animation forward when the toggle is not active and shows its start
 * frame when it is, then runs onTap. With tap disabled only onTap runs.
 */
class EventPayload(
    private val onTap: (() -> Unit)?,
    private val tap: Boolean,
    private val active: Boolean,
    private val view: LottieAnimationView,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (mode == 1 && tap) {
            if (active) {
                view.cancelAnimation()
                view.progress = 0f
            } else {
                view.playAnimation()
            }
        }
        onTap?.invoke()
    }
}
