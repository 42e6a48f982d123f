package guide

import com.skydoves.balloon.Balloon

/**
 * Presents a guide tooltip as a Balloon (LambdaDispatcher kind 17 hands it the balloon's
 * dismissal). No evidence beyond LambdaDispatcher of what it does once the tooltip closes: it
 * forgets the balloon and runs [onDismissed], if set.
 */
class TooltipPresenter(var onDismissed: (() -> Unit)? = null) {
    /** The tooltip being shown, null once it closed. */
    var balloon: Balloon? = null

    fun onDismiss() {
        balloon = null
        onDismissed?.invoke()
    }
}
