/*
 * Routes Animator callbacks to one of several UI targets, chosen by the integer type given at
 * construction. Each callback casts target to the class that type expects, then resets or advances
 * that target's state when the animation starts, ends or is cancelled. Type 5 passes start and end
 * on to listeners held by its target, and any type outside 0–8 is treated as a side sheet. A type
 * paired with the wrong kind of target fails with a ClassCastException at the first callback that
 * handles it.
 */
package app.indoor

import app.callback.EndCallback
import app.sheet.TranslationHolder
import app.transition.AnimationFinisher
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import java.util.ArrayList

// type selects which kind of target this listener drives.
class AnimatorCallbackAdapter(val target: Any?, val type: Int) : AnimatorListenerAdapter() {
    /**
     * Only type 4 reacts to cancellation; Android also calls onAnimationEnd after a cancel, so the
     * same reset then runs a second time with the same result.
     */
    override fun onAnimationCancel(animator: Animator) {
        when (type) {
            4 -> {
                val ActionBarOverlayLayout = target as androidx.appcompat.widget.ActionBarOverlayLayout
                ActionBarOverlayLayout.w = null
                ActionBarOverlayLayout.j = false
            }

            else -> {
                super.onAnimationCancel(animator)
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (type) {
            0 -> {
                val compassView = target as com.naver.maps.map.widget.CompassView
                // 8 is View.GONE: the view is hidden, and its alpha and enabled state are restored
                // so it is ready to be shown again.
                compassView.c.setVisibility(8)
                compassView.c.setAlpha(1.0f)
                compassView.c.setEnabled(true)
                compassView.e = null
            }

            1 -> {
                (target as AnimationFinisher).finish()
                // Detaching this listener keeps a later run of the same animator from calling
                // finish a second time.
                animator.removeListener(this)
            }

            2 -> {
                super.onAnimationEnd(animator)
                (target as EndCallback).invoke()
            }

            3 -> {
                (target as HideBottomViewOnScrollBehavior<*>).h = null
            }

            4 -> {
                val ActionBarOverlayLayout = target as androidx.appcompat.widget.ActionBarOverlayLayout
                ActionBarOverlayLayout.w = null
                ActionBarOverlayLayout.j = false
            }

            5 -> {
                val fVar: androidx.vectordrawable.graphics.drawable.f_2 = target as androidx.vectordrawable.graphics.drawable.f_2
                // Iterating over a snapshot lets a listener register or unregister during the
                // callback without disturbing this loop.
                val copyOnWriteArrayList = ArrayList(fVar.e)
                val size = copyOnWriteArrayList.size
                for (i in 0 until size) {
                    (copyOnWriteArrayList[i] as androidx.vectordrawable.graphics.drawable.c_2).onAnimationEnd(fVar)
                }
            }

            6 -> {
                val bottomSheetBehavior = target as BottomSheetBehavior<*>
                bottomSheetBehavior.M(5)
                val weakReference = bottomSheetBehavior.U
                // The weak reference may be unset or already cleared, so layout is requested only
                // while the view still exists.
                if (weakReference != null && weakReference.get() != null) {
                    val view = bottomSheetBehavior.U.get() as View
                    view.requestLayout()
                }
            }

            7 -> {
                val hVar = target as com.google.android.material.textfield.h_2
                hVar.q()
                hVar.r.start()
            }

            8 -> {
                val holder = target as TranslationHolder
                // Returns the view to its resting offset and reports zero progress, so the two
                // stay in step.
                holder.view.translationY = 0.0f
                holder.updateProgress(0.0f)
            }

            else -> {
                val sideSheetBehavior = target as SideSheetBehavior<*>
                sideSheetBehavior.x(5)
                val weakReference = sideSheetBehavior.p
                if (weakReference != null && weakReference.get() != null) {
                    val view = sideSheetBehavior.p.get() as View
                    view.requestLayout()
                }
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (type) {
            5 -> {
                val fVar: androidx.vectordrawable.graphics.drawable.f_2 = target as androidx.vectordrawable.graphics.drawable.f_2
                val copyOnWriteArrayList = ArrayList(fVar.e)
                val size = copyOnWriteArrayList.size
                for (i in 0 until size) {
                    (copyOnWriteArrayList[i] as androidx.vectordrawable.graphics.drawable.c_2).onAnimationStart(fVar)
                }
            }

            else -> {
                super.onAnimationStart(animator)
            }
        }
    }
}
