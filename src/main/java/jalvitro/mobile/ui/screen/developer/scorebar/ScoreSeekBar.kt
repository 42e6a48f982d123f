package jalvitro.mobile.ui.screen.developer.scorebar

import app.analyses.SkinConditionConfig
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatSeekBar
import colors.ColorResolver
import androidx.core.content.res.ResourcesCompat as ColorThreadLocal
import jalvitro.mobile.R

/**
 * Disabled seek bar drawn as 0..10 track segments with a pill label that slides to the current
 * score; the score is only changed through setScore.
 */
class ScoreSeekBar(
    context: Context,
    attrs: AttributeSet?
) : AppCompatSeekBar(context, attrs, android.R.attr.seekBarStyle) {

    /** 최대 점수 */
    private val maxProgress = 10

    /** 트랙 높이 */
    private val trackHeight = dp(12f)

    /** 세그먼트 간격 */
    private val gap = dp(1f)

    /** rounded corner 반경 */
    private val cornerRadius = dp(6f)

    /** 트랙 기본 색상 */
    private val progressColor = ColorResolver.resolve(context, R.color.score_10)

    /** 세그먼트 paint */
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = progressColor
    }

    /** score 텍스트 paint */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorResolver.resolve(context, R.color.white)
        textSize = dp(14f)
        textAlign = Paint.Align.CENTER
        typeface = ColorThreadLocal.getFont(context, R.font.pretendard_medium)
    }

    /** 오리브 라벨 배경 (slideContainer) */
    private val labelRadius = dp(24f)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorResolver.resolve(context, R.color.slide_container)
    }

    /** 오리브 라벨 왼쪽 절반 (slideContainer, 배경과 동일 색) */
    private val labelTailPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorResolver.resolve(context, R.color.slide_container)
    }

    /** 오리브 라벨 외곽선 (score_00) */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorResolver.resolve(context, R.color.score_00)
        style = Paint.Style.STROKE
        strokeWidth = dp(1f)
    }

    /** 진행 중인 score 애니메이션 */
    private var animator: ValueAnimator? = null

    init {
        max = maxProgress
        progress = 0
        thumb = null
        // A disabled SeekBar ignores touch, so the user cannot drag it; with no thumb, the label
        // below is the only position marker.
        isEnabled = false
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // The label is centred on thumbX, which sits on the padding edge at scores 0 and 10, so
        // half of the label is drawn inside this 17dp padding.
        val hPad = dp(17f).toInt()
        setPadding(hPad, paddingTop, hPad, paddingBottom)
    }

    /**
     * score 설정 + 애니메이션
     *
     * @param animate true이면 현재 값→score 애니메이션, false면 즉시 설정
     */
    fun setScore(value: Int, animate: Boolean) {
        // Out-of-range input is clamped: 12 becomes 10 and -3 becomes 0.
        val target = value.coerceIn(0, maxProgress)
        if (animate) {
            // Cancel any running animation first, or two animators would keep writing progress in
            // turn.
            animator?.cancel()
            // Starts from the displayed progress, so a new score mid-animation continues from
            // where the bar is. Each step is a whole point, and any distance takes 1000ms.
            animator = ValueAnimator.ofInt(progress, target).apply {
                duration = 1000L
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    progress = animation.animatedValue as Int
                }
                start()
            }
        } else {
            animator?.cancel()
            progress = target
            invalidate()
        }
    }

    /**
     * 외곽 세그먼트에 적용할 rounded corner path 생성.
     *
     * - 첫 번째 세그먼트: 좌측 양쪽 모서리 rounded, 우측 직각 (왼→오른쪽 끝)
     * - 마지막 세그먼트: 우측 양쪽 모서리 rounded, 좌측 직각 (오른→왼 끝)
     * - 가운데 세그먼트: 모든 모서리 직각
     */
    fun segmentPath(rect: RectF, index: Int, count: Int, isFilled: Boolean): Path {
        val r = cornerRadius
        // The radii array runs top-left, top-right, bottom-right, bottom-left, as x,y pairs. Index
        // 0 is checked first, so with count 1 the only segment gets rounded left corners alone.
        return when {
            index == 0 -> Path().apply {
                // 좌측 양쪽 모서리 rounded, 우측 직각
                addRoundRect(rect, floatArrayOf(r, r, 0f, 0f, 0f, 0f, r, r), Path.Direction.CW)
            }
            index == count - 1 -> {
                if (isFilled && count == maxProgress) {
                    // 전체 채워진 경우 (오른→왼 끝): 우측 양쪽 모서리 rounded, 좌측 직각
                    Path().apply {
                        addRoundRect(rect, floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f), Path.Direction.CW)
                    }
                } else {
                    // 왼→오른 끝: 우측 양쪽 모서리 rounded, 좌측 직각
                    Path().apply {
                        addRoundRect(rect, floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f), Path.Direction.CW)
                    }
                }
            }
            else -> Path().apply {
                // 가운데 세그먼트: 모든 모서리 직각
                addRect(rect, Path.Direction.CW)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val w = width.toFloat()
        val h = height.toFloat()
        val left = paddingLeft.toFloat()
        val right = w - paddingRight
        val trackWidth = right - left
        val segCount = maxProgress
        // Worked example: a 300px track with a 1px gap gives (300 - 9) / 10 = 29.1px per segment.
        val segWidth = (trackWidth - gap * (segCount - 1)) / segCount
        val y = (h - trackHeight) / 2f
        val segBottom = y + trackHeight

        val activeColor = ColorResolver.resolve(context, SkinConditionConfig.forScore(progress).colorRes)

        // First pass paints all ten segments in the base colour, with rounded corners at both ends
        // of the track.
        progressPaint.color = progressColor
        for (i in 0 until segCount) {
            val x = left + (segWidth + gap) * i
            val rect = RectF(x, y, x + segWidth, segBottom)
            canvas.drawPath(segmentPath(rect, i, segCount, false), progressPaint)
        }

        if (progress > 0) {
            progressPaint.color = activeColor
            // Second pass passes progress as the count, so the last filled segment gets rounded
            // right corners and the filled part ends in a round cap.
            for (i in 0 until progress) {
                val x = left + (segWidth + gap) * i
                val rect = RectF(x, y, x + segWidth, segBottom)
                canvas.drawPath(segmentPath(rect, i, progress, true), progressPaint)
            }
        }

        // 세그먼트 사이 간격을 slideContainer 색으로 채움 (트랙 구분)
        progressPaint.color = ColorResolver.resolve(context, R.color.slide_container)
        // gapLeft equals the right edge of segment i-1, so each strip covers only the gap between
        // neighbours.
        for (i in 1 until segCount) {
            val gapLeft = left + (segWidth + gap) * i - gap
            val gapRight = gapLeft + gap
            canvas.drawRect(gapLeft, y, gapRight, segBottom, progressPaint)
        }

        // ---- 오리브 슬라이딩 라벨 ----
        val thumbFraction = progress.toFloat() / max
        // The label moves along the whole track width, not between segment centres: score 5 puts
        // it at left + trackWidth / 2.
        val thumbX = left + trackWidth * thumbFraction
        val scoreStr = progress.toString()
        val textBounds = Rect()
        textPaint.getTextBounds(scoreStr, 0, scoreStr.length, textBounds)
        val textWidth = textPaint.measureText(scoreStr)

        val hPad = dp(8f)
        val labelWidth = textWidth + hPad * 2
        val labelHeight = dp(24f)
        val labelLeft = thumbX - labelWidth / 2
        // Centres the label vertically on the track.
        val labelTop = y + trackHeight / 2 - labelHeight / 2
        val labelRight = labelLeft + labelWidth
        val labelBottom = labelTop + labelHeight

        // 라벨 본체 (오리브형)
        val labelRect = RectF(labelLeft, labelTop, labelRight, labelBottom)
        canvas.drawRoundRect(labelRect, labelRadius, labelRadius, labelPaint)

        // 라벨 왼쪽 절반 (slideContainer 색으로 채움)
        val tailPath = Path().apply {
            val tailRect = RectF(labelLeft, labelTop, labelLeft + labelWidth / 2, labelBottom)
            addRoundRect(tailRect, floatArrayOf(labelRadius, labelRadius, 0f, 0f, 0f, 0f, labelRadius, labelRadius), Path.Direction.CW)
        }
        canvas.drawPath(tailPath, labelTailPaint)

        // 외곽선 (점수 색상)
        strokePaint.color = activeColor
        // The outline is drawn after both fills so they do not cover it.
        canvas.drawRoundRect(labelRect, labelRadius, labelRadius, strokePaint)

        // score 숫자 (score_* 색상)
        textPaint.color = activeColor
        val descent = textPaint.descent()
        // Baseline that centres the glyphs vertically. ascent is negative: with ascent -13 and
        // descent 3 the baseline is 5px below the label centre.
        val textY = labelTop + labelHeight / 2 - (textPaint.ascent() + descent) / 2
        canvas.drawText(scoreStr, thumbX, textY, textPaint)
    }

    /**
     * At density 3, 12dp is 36px.
     */
    fun dp(value: Float): Float = value * resources.displayMetrics.density
}
