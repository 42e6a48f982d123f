package colors

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Resolves a colour resource to its colour int for the current theme (the custom views paint with
 * it). No evidence beyond ScoreSeekBar, RadarChartView and the typography screen.
 */
object ColorResolver {
    fun resolve(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = resolve(context, colorRes)

    fun resolveColor(context: Context, @ColorRes colorRes: Int): Int = resolve(context, colorRes)

    fun getColor(context: Context, @ColorRes colorRes: Int): Int = resolve(context, colorRes)
}
