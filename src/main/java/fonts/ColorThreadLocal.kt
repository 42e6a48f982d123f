package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a font resource as a Typeface for the custom views' paints. No evidence beyond ScoreSeekBar
 * and RadarChartView.
 */
object ColorThreadLocal {
    fun loadFont(context: Context, @FontRes fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)

    fun getFontCompat(context: Context, @FontRes fontRes: Int): Typeface? = loadFont(context, fontRes)
}
