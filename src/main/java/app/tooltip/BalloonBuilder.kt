package app.tooltip

import android.graphics.Color
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

/**
 * The tooltip library's balloon and its builder under the names the bindings use, with the
 * argument-less settings the location tooltip calls. No evidence beyond LocationFragmentCardBinding.
 */
typealias Balloon = com.skydoves.balloon.Balloon
typealias BalloonBuilder = com.skydoves.balloon.Balloon.Builder

/** As wide as its text. */
fun BalloonBuilder.setWrapContentWidth(): BalloonBuilder = setWidth(BalloonSizeSpec.WRAP)

/** White text, as on the library's dark balloon. */
fun BalloonBuilder.setTextColor(): BalloonBuilder = setTextColor(Color.WHITE)

/** The library's dark balloon colour. */
fun BalloonBuilder.setBackgroundColor(): BalloonBuilder = setBackgroundColor(Color.BLACK)

/** The balloon is shown below its anchor, so its arrow points up at it. */
fun BalloonBuilder.setArrowOrientation(): BalloonBuilder = setArrowOrientation(ArrowOrientation.TOP)

/** arrowPosition is measured along the balloon's own width. */
fun BalloonBuilder.setArrowPositionRules(): BalloonBuilder = setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)

fun BalloonBuilder.setArrowColorMatchBalloon(): BalloonBuilder = setArrowColorMatchBalloon(true)

fun BalloonBuilder.setDismissWhenClicked(): BalloonBuilder = setDismissWhenClicked(true)

fun BalloonBuilder.setBalloonAnimation(): BalloonBuilder = setBalloonAnimation(BalloonAnimation.FADE)

/** No dimming overlay: the screen stays usable while the tooltip waits to dismiss itself. */
fun BalloonBuilder.setOverlay(): BalloonBuilder = setIsVisibleOverlay(false)

/** The balloon's own animation style. */
var BalloonBuilder.animationStyle: Int
    get() = balloonAnimationStyle
    set(value) {
        balloonAnimationStyle = value
    }
