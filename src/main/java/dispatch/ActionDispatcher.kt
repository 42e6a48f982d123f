package dispatch

import com.skydoves.balloon.OnBalloonDismissListener
import guide.TooltipController
import guide.TooltipPresenter

/**
 * A tooltip balloon's dismiss listener (LambdaDispatcher kinds 16/17): [kind] 9 tells a
 * [TooltipController], 10 a [TooltipPresenter], that its tooltip closed.
 */
class ActionDispatcher(private val owner: Any, private val kind: Int) : OnBalloonDismissListener {
    override fun onBalloonDismiss() {
        when (kind) {
            9 -> (owner as TooltipController).onDismiss()
            10 -> (owner as TooltipPresenter).onDismiss()
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
