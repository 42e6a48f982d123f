package app.ui

import androidx.fragment.app.Fragment
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/**
 * Runs [action] once the navigation into this fragment has finished: at the end of its enter
 * transition when it has one, otherwise once the view has been laid out (posted on the view).
 */
fun Fragment.runOnNavigationEndIntent(action: () -> Unit) {
    val transition = enterTransition as? Transition
    if (transition != null) {
        transition.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                transition.removeListener(this)
                if (view != null) action()
            }
        })
    } else {
        view?.post { if (view != null) action() }
    }
}
