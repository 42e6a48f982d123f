package bindingadapter

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * Click listener of a like/scrap area holding a Lottie toggle. When the user may act
 * (hasAccessToken), a click plays the animation forward when the toggle is not active and shows
 * its start frame when it is; then onClick runs (it also handles the logged-out case).
 * mode: the kind the binding passes (0 for the review card's like and scrap areas); no evidence
 * beyond ReviewContentCardBinding of another kind.
 */
class LottieClickListener(
    private val onClick: () -> Any?,
    private val hasAccessToken: Boolean,
    private val isActive: Boolean,
    private val lottie: LottieAnimationView,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (hasAccessToken) {
            if (isActive) {
                lottie.cancelAnimation()
                lottie.progress = 0f
            } else {
                lottie.playAnimation()
            }
        }
        onClick.invoke()
    }
}
