package app.mypage

import android.content.Context
import app.common2.CommonUtils
import app.common2.getAvailableHeight

/** The height left for content at [rate] of the screen (PointsPageLoader's empty card). */
fun CommonUtils.Companion.getAvailableHeight(context: Context, rate: Float): Int =
    context.getAvailableHeight(rate)
