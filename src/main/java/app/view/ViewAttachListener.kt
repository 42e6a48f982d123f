/*
 * Reacts to a view being attached or detached; kind decides both what target is cast to and what
 * is done. Kinds 1 and 4 come in pairs: attach registers listeners and detach removes them. Kind 0
 * sets a frame interval on attach only, while kinds 2, 3, 5 and any unmatched value act only on
 * detach. Kind 3, kind 5 and the fallback branch also remove this listener from the view, so they
 * run once per registration.
 */
package app.view

import android.view.View
import app.accessibility.TouchExplorationListenerWrapper
import app.ui.host.AccessibilityHelper
import app.compose.ComposeHostView
import app.menu.CascadingPopup
import app.menu.StandardPopup
import com.google.android.material.textfield.k
import com.naver.maps.map.i_2
import com.naver.maps.map.renderer.MapRenderer
import kotlinx.coroutines.Job

/**
 * Attach state listener whose behaviour on attach and detach is chosen by [kind].
 */
class ViewAttachListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        val target = this.target
        when (kind) {
            0 -> {
                val display = view.display
                val renderer: MapRenderer = target as i_2
                // Frame interval in nanoseconds, taken from the display refresh rate.
                if (display != null) {
                    val refreshRate = display.refreshRate.toInt()
                    // For a 60 Hz display this gives 1000000000 / 60 = 16666666; a rate of 59.94
                    // truncates to 59 and gives 16949152, and a rate of 0 or less yields 0 instead
                    // of dividing by zero.
                    renderer.d = if (refreshRate <= 0) 0 else 1000000000 / refreshRate
                } else {
                    // Without a display, the 60 Hz result of the formula above is used.
                    renderer.d = 16666666
                }
            }

            1 -> {
                val helper = target as AccessibilityHelper
                val manager = helper.accessibilityManager
                manager.addAccessibilityStateChangeListener(helper.accessibilityStateListener)
                manager.addTouchExplorationStateChangeListener(helper.touchExplorationListener)
            }

            4 -> {
                val layout = target as k
                // Registers only when u is set, t is non-null and the view is still attached.
                if (layout.u != null) {
                    val manager = layout.t
                    if (manager != null && layout.isAttachedToWindow) {
                        manager.addTouchExplorationStateChangeListener(TouchExplorationListenerWrapper(layout.u))
                    }
                }
            }

            else -> {}
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {}

            1 -> {
                val helper = target as AccessibilityHelper
                // The pending callback is removed from host first, so it is not run after the view
                // has detached.
                helper.host.removeCallbacks(helper.pendingCallback)
                val manager = helper.accessibilityManager
                manager.removeAccessibilityStateChangeListener(helper.accessibilityStateListener)
                manager.removeTouchExplorationStateChangeListener(helper.touchExplorationListener)
            }

            2 -> {
                val hostView = target as ComposeHostView
                // The composition is kept while any ancestor view carries the flag tag.
                var flaggedAncestor = false
                // Walks the parent chain until it reaches a null parent, skipping parents that are
                // not Views. A Boolean true tag on any ancestor keeps the composition; otherwise
                // the composition is disposed, cleared and a layout is requested.
                for (parent in generateSequence(hostView.parent) { it.parent }) {
                    if (parent !is View) {
                        continue
                    }
                    val flag = parent.getTag(2131362781) as? Boolean
                    if (flag == true) {
                        flaggedAncestor = true
                        break
                    }
                }
                if (!flaggedAncestor) {
                    hostView.composition?.dispose()
                    hostView.composition = null
                    hostView.requestLayout()
                }
            }

            3 -> {
                // Removing itself before cancelling means a later re-attach and detach of the same
                // view does not cancel the Job again.
                view.removeOnAttachStateChangeListener(this)
                (target as Job).cancel(null)
            }

            4 -> {
                val layout = target as k
                val listener = layout.u
                if (listener != null) {
                    val manager = layout.t
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(TouchExplorationListenerWrapper(listener))
                    }
                }
            }

            5 -> {
                val popup = target as CascadingPopup
                val observer = popup.treeObserver
                if (observer != null) {
                    // A tree observer that is no longer alive is swapped for the view's current
                    // one, because removing a listener from a dead observer throws
                    // IllegalStateException.
                    if (!observer.isAlive) {
                        popup.treeObserver = view.viewTreeObserver
                    }
                    popup.treeObserver?.removeGlobalOnLayoutListener(popup.globalLayoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }

            else -> {
                // Any kind not matched above, including 6 or more, is treated as a StandardPopup
                // and goes through the same steps as kind 5.
                val popup = target as StandardPopup
                val observer = popup.treeObserver
                if (observer != null) {
                    if (!observer.isAlive) {
                        popup.treeObserver = view.viewTreeObserver
                    }
                    popup.treeObserver?.removeGlobalOnLayoutListener(popup.globalLayoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
        }
    }
}
