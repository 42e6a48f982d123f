/*
 * Drives several unrelated views and drawables from one ValueAnimator, with kind choosing what
 * each frame updates and which type the animated value must have. Kinds 0, 2 and the fallback
 * expect an Int value and kinds 3 and 5 a Float, while kind 1 passes the whole animator on and
 * kind 4 ignores its value. Each kind casts the target to the type it needs, so a mismatched
 * target or value throws ClassCastException on the first frame.
 */
package app.binding.adapters

import android.animation.ValueAnimator
import android.view.View

import com.airbnb.lottie.a_2
import com.airbnb.lottie.w_2
import com.google.android.material.textfield.h_2

import effects.FadeRenderer

import jalvitro.mobile.ui.screen.developer.radarchart.RadarChartView
import jalvitro.mobile.ui.screen.developer.scorebar.ScoreSeekBar
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment

import databinding.FragmentWriteReviewBinding

class AnimatorUpdateHandler(val target: Any, val kind:Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(kind){
            0->{
                (target as View)?.setBackgroundColor(animation.animatedValue as Int)
            }
            1->RadarChartView.applyAnimation(target as RadarChartView, animation)
            2->{

                with(target as ScoreSeekBar){
                    setProgress(animation.animatedValue as Int, false);
                    invalidate()
                }
            }
            3->{
                with(target as FadeRenderer) {
                    val alpha = animation.animatedValue as Float
                    // Maps the 0..1 fraction to the paint's 0..255 alpha, truncating, so 0.5 gives
                    // 127.
                    paint.setAlpha((255.0f * alpha).toInt())
                    fadeProgress = alpha
                }
            }
            4->{
                with(target as w_2){
                    // A null policy counts as AUTOMATIC, so only an explicit ENABLED redraws the
                    // drawable; any other policy forwards the current progress instead, skipped
                    // when that receiver is null.
                    val validInvalidatePolicy = (J ?: a_2.AUTOMATIC) == a_2.ENABLED
                    if (validInvalidatePolicy) {
                        invalidateSelf()
                    } else {
                        o?.setProgress(b.currentProgress())
                    }
                }
            }
            5->{
                with(target as h_2) {
                    val alpha = animation.animatedValue as Float
                    d.setAlpha(alpha)
                }
            }
            else -> {
                val fragment = target as WriteReviewFragment
                with(fragment.requireViewBinding() as FragmentWriteReviewBinding) {
                    characterSeakbar.updateProgress(animation.animatedValue as Int)
                }
            }
        }
    }
}
