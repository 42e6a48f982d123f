/*
 * A Runnable that performs one of two UI actions, chosen by kind. When kind is REVEAL (0), the
 * target View is made visible and a circular reveal plays from its centre for duration
 * milliseconds. Any other kind casts target to h_2, formats duration as a date, and sets the
 * resulting text as the error.
 */
package ui.task

import android.view.View
import android.view.ViewAnimationUtils
import app.compat.DateTextUtils
import com.google.android.material.datepicker.h_2
import kotlin.math.max

internal class UiTask(val target: Any, val kind: Int, val duration: Long) :
    Runnable {

    override fun run() {
        when (kind) {
            REVEAL -> {
                val revealTarget = target as View
                // A circular reveal cannot be created on a detached view, so nothing happens if
                // the view is not attached when the task runs.
                if (revealTarget.isAttachedToWindow) {
                    revealTarget.visibility = View.VISIBLE

                    val cx = revealTarget.width / 2
                    val cy = revealTarget.height / 2
                    // The larger side serves as the end radius. For a 400x300 view the centre is
                    // (200,150) and the radius is 400, which covers the corners at distance 250.
                    val endRadius = max(revealTarget.width, revealTarget.height).toFloat()
                    val circularReveal =
                        ViewAnimationUtils.createCircularReveal(
                            revealTarget,
                            cx,
                            cy,
                            0f /* startRadius */,
                            endRadius
                        )
                    circularReveal.duration = duration
                    circularReveal.start()
                }
            }
            else -> {
                val helper = target as h_2
                // Spaces in the formatted date become non-breaking spaces, so the date text cannot
                // wrap in the middle.
                helper.a.error = String.format(
                    helper.e, DateTextUtils.formatDate(duration).replace(' ', '\u00a0')
                )
                helper.a()
            }
        }
    }

    companion object {
        private const val REVEAL = 0
    }
}
