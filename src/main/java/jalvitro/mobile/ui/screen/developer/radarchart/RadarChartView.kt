/*
 * Draws a radar chart of skin condition items, with one spoke per item placed evenly and clockwise
 * from the top. The layers are drawn from back to front: a white base polygon, shaded ring bands,
 * five grid levels, axis lines, the score polygon, and a label badge with the score at each tip.
 * updateItems stores the list and redraws. When animation is wanted, it also runs a one-second
 * animator whose progress scales the score radii in onDraw. Every radius comes from fixed dp steps
 * that shrink evenly to fit the smaller view side.
 */
package jalvitro.mobile.ui.screen.developer.radarchart

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import colors.ColorResolver
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.brisavel.SkinConditionUiModel
import androidx.core.content.res.ResourcesCompat as ColorThreadLocal
import app.analyses.SkinConditionConfig
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class RadarChartView : View {
    /**
     * This two-argument constructor is the one layout inflation uses. Both setLayerType calls put
     * the view on a software layer, which the setShadowLayer shadows on shapes need in order to
     * render.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        gridPaint =
            createPaint(R.color.radar_detail, 3f, Paint.Style.STROKE).apply {
                setLayerType(LAYER_TYPE_SOFTWARE, this)
                pathEffect = CornerPathEffect(dp(4f))
            }

        scorePaint = createPaint(R.color.radar_score, 0f, Paint.Style.FILL)
        outlinePaint = createPaint(R.color.radar_max, 3f, Paint.Style.STROKE)
        fillPaint = createPaint(R.color.radar_overlap, 0f, Paint.Style.FILL)

        areaPaint =
            Paint().apply {
                color = Color.WHITE
                style = Paint.Style.FILL
                isAntiAlias = true
            }

        shadowPaint =
            Paint().apply {
                color = Color.WHITE
                style = Paint.Style.FILL
                isAntiAlias = true
                setShadowLayer(dp(4f), 0f, dp(2f), ColorResolver.getColorCompat(context, R.color.on_surface_tint))
            }

        axisPaint = createPaint(R.color.primary, dp(1f), Paint.Style.STROKE)

        labelPaint =
            Paint().apply {
                color = Color.BLACK
                textSize = dp(14f)
                textAlign = Paint.Align.CENTER
                isAntiAlias = true
                typeface = ColorThreadLocal.getFont(context, R.font.roboto_regular)
            }

        valuePaint =
            Paint().apply {
                color = Color.BLACK
                textSize = dp(18f)
                textAlign = Paint.Align.CENTER
                isAntiAlias = true
                typeface = ColorThreadLocal.getFont(context, R.font.roboto_regular)
            }

        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * updateItems replaces this list. Its size sets the spoke count, and an empty list makes
     * onDraw draw nothing.
     */
    var items = emptyList<SkinConditionUiModel>()

    // 등급 단계 값
    private val scaleSteps = listOf(2, 4, 6, 8, 10)

    /**
     * Every paint is assigned once in the constructor. Only gridPaint and valuePaint have their
     * color changed later, in onDraw.
     */
    private val gridPaint: Paint
    private val scorePaint: Paint
    private val outlinePaint: Paint
    private val fillPaint: Paint
    private val areaPaint: Paint
    private val shadowPaint: Paint
    private val axisPaint: Paint
    private val labelPaint: Paint
    private val valuePaint: Paint

    /**
     * Kept so that a later updateItems call or a detach can cancel the running animation.
     */
    private var animator: ValueAnimator? = null
    /**
     * Runs from 0 to 1 and multiplies every score radius: 0 puts the whole score polygon at the
     * centre, and 1 draws it at full size.
     */
    private var animationProgress = 0f
    /**
     * Becomes true once an animation starts. After that, updateItems skips animating and jumps
     * straight to full progress.
     */
    var animating: Boolean = false

    /**
     * The redraw here is how each animator frame reaches onDraw.
     */
    private fun setAnimationProgress(value: Float) {
        animationProgress = value
        invalidate()
    }

    /**
     * The stroke width is used as raw pixels and is not converted with dp.
     */
    fun createPaint(
        colorRes: Int,
        strokeWidth: Float,
        style: Paint.Style,
    ): Paint =
        Paint().apply {
            color = ColorResolver.getColorCompat(context, colorRes)
            this.strokeWidth = strokeWidth
            this.style = style
            isAntiAlias = true
        }

    /**
     * Example: 4dp at density 3 gives 12px.
     */
    fun dp(value: Float) = value * resources.displayMetrics.density

    /**
     * Index 0 sits at -90 degrees, which is straight up, and later indices move clockwise because
     * screen y grows downward. With 5 items, index 1 is at -18 degrees, to the right of the centre
     * and slightly above it.
     */
    fun pointAt(
        cx: Float,
        cy: Float,
        radius: Float,
        index: Int,
    ): Pair<Float, Float> {
        // 각도 간격은 실수 나눗셈으로 계산
        val angle = Math.toRadians(360.0 / items.size * index - 90)
        val x = cx + radius * cos(angle).toFloat()
        val y = cy + radius * sin(angle).toFloat()
        return x to y
    }

    /**
     * The list is assigned and the view redrawn first. Without animation, or once an animation has
     * already started, progress is set to 1 at once. Otherwise any earlier animator is cancelled
     * and a new one moves progress from 0 to 1 over 1000 ms with ease-in-out.
     */
    fun updateItems(
        items: List<SkinConditionUiModel>,
        animated: Boolean,
    ) {
        this.items = items
        invalidate()

        if (!animated || animating) {
            setAnimationProgress(1f)
            return
        }

        animator?.cancel()

        animator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 1000L
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    setAnimationProgress(it.animatedValue as Float)
                }
                start()
            }
        animating = true
    }

    /**
     * Stops progress updates, and the redraws they trigger, once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // This also guards the divisions by items.size in every angle calculation below.
        if (items.isEmpty()) return

        val cx = width / 2f
        val cy = height / 2f

        // 레이더 그래프 길이 줄일 때
        val maxRadiusRaw = scaleSteps.size - 1
        val baseStep = dp(58f)
        val increment = dp(14f)
        // Leaves a 50dp margin around the rim for the label badges.
        val maxRadius = min(width, height) / 2f - dp(50f)

        val rawRange = baseStep + increment * maxRadiusRaw
        // The rim sits at 58dp plus 4 × 14dp, which is 114dp. If that does not fit, every step
        // shrinks by the same factor. Example: at density 1 in a 200px-wide, taller view,
        // maxRadius is 100 - 50 = 50, so scale is 50/114 ≈ 0.44. Larger views keep scale 1, so the
        // chart never grows past 114dp.
        val scale = if (rawRange > maxRadius) maxRadius / rawRange else 1f

        val scaledBaseStep = baseStep * scale
        val scaledIncrement = increment * scale

        // 범위 - 안쪽, 바깥쪽 반지름
        val overlapZones =
            listOf(
                0f to scaledBaseStep,
                scaledBaseStep to scaledBaseStep + scaledIncrement,
                scaledBaseStep + scaledIncrement * 2 to scaledBaseStep + scaledIncrement * 3,
            )

        // 현재 값 (최대값)
        val currentRadius = rawRange * scale

        // 기본 그래프
        canvas.drawPath(
            Path().apply {
                // currentRadius equals the scaled rim radius, so this white polygon covers the
                // whole chart area behind the bands and grid.
                items.forEachIndexed { i, _ ->
                    val (x, y) = pointAt(cx, cy, currentRadius, i)
                    if (i == 0) moveTo(x, y) else lineTo(x, y)
                }
                close()
            },
            areaPaint,
        )

        // 범위별 그래프
        overlapZones.forEach { (inner, outer) ->
            canvas.drawPath(
                Path().apply {
                    // The outer polygon is traced forward and the inner one in reverse. Under the
                    // path's default winding fill rule, the inner area cancels out and only the
                    // ring between them is filled. The zones span 0 to base, base to base+1
                    // increment, and base+2 to base+3 increments, which leaves the ring between
                    // levels 4 and 6 unshaded. The first zone's inner polygon collapses to the
                    // centre.
                    items.indices.forEach { i ->
                        val angle = Math.toRadians(360.0 / items.size * i - 90)
                        val x = cx + outer * cos(angle).toFloat()
                        val y = cy + outer * sin(angle).toFloat()
                        if (i == 0) moveTo(x, y) else lineTo(x, y)
                    }
                    close()
                    val innerPath =
                        Path().apply {
                            items.indices.reversed().forEach { i ->
                                val angle = Math.toRadians(360.0 / items.size * i - 90)
                                val x = cx + inner * cos(angle).toFloat()
                                val y = cy + inner * sin(angle).toFloat()
                                // The reversed loop visits the last index first, so that vertex
                                // opens the inner contour.
                                if (i == items.indices.last()) moveTo(x, y) else lineTo(x, y)
                            }
                            close()
                        }
                    addPath(innerPath)
                },
                fillPaint,
            )
        }

        // 등급별 눈금선
        scaleSteps.forEachIndexed { stepIndex, level ->
            val radius = scaledBaseStep + scaledIncrement * stepIndex
            // Level 10 is the outer rim. It is drawn one edge at a time so each edge can have its
            // own paint, and the modulo joins the last vertex back to the first. Each grid level
            // sits at base + stepIndex increments; for example, level 6 is at base + 2 increments.
            if (level == 10) {
                val points =
                    items.indices.map { i -> pointAt(cx, cy, radius, i) }

                points.forEachIndexed { i, (x, y) ->
                    val (nextX, nextY) = points[(i + 1) % points.size]
                    // True when the edge midpoint lies below the centre on screen, since y grows
                    // downward. Only those edges get the drop shadow.
                    val isTopHalf = (y + nextY) / 2f > cy

                    val paint =
                        createPaint(
                            R.color.radar_max,
                            3f,
                            Paint.Style.STROKE,
                        ).apply {
                            pathEffect = CornerPathEffect(dp(4f))
                            if (isTopHalf) {
                                setShadowLayer(dp(4f), 0f, dp(4f), ColorResolver.getColorCompat(context, R.color.on_surface_tint))
                            }
                        }

                    canvas.drawPath(
                        Path().apply {
                            moveTo(x, y)
                            lineTo(nextX, nextY)
                        },
                        paint,
                    )
                }
            } else {
                // gridPaint is shared across draws, so its color is set again before each use.
                val paint = gridPaint.apply { color = ColorResolver.getColorCompat(context, R.color.radar_detail) }
                canvas.drawPath(
                    Path().apply {
                        items.indices.forEach { i ->
                            val (x, y) = pointAt(cx, cy, radius, i)
                            if (i == 0) moveTo(x, y) else lineTo(x, y)
                        }
                        close()
                    },
                    paint,
                )
            }
        }

        // 중심에서 꼭짓점까지의 축 선
        val outlineRadius = scaledBaseStep + scaledIncrement * (scaleSteps.size - 1) - 1.3333334f
        // One axis per item, running from the centre to just inside the rim radius.
        items.indices.forEach { i ->
            val (lx, ly) = pointAt(cx, cy, outlineRadius, i)
            canvas.drawLine(cx, cy, lx, ly, outlinePaint)
        }

        // 현재 점수 그래프
        canvas.drawPath(
            Path().apply {
                items.forEachIndexed { i, item ->
                    val clamped = item.score.coerceIn(0, 10)
                    // Scores are clamped to 0..10 and mapped in two parts so that each score lands
                    // on its grid level. Scores 0 to 2 fill the base step linearly, and 2 to 10
                    // spread across the four increments. Example: a score of 6 gives t = 0.5 and a
                    // radius of base + 2 increments, which is the level 6 polygon. A score of 1
                    // gives half the base step.
                    val r =
                        if (clamped <= 2) {
                            scaledBaseStep * (clamped / 2f)
                        } else {
                            val t = (clamped - 2) / 8f
                            (currentRadius - scaledBaseStep) * t + scaledBaseStep
                        }
                    val (x, y) = pointAt(cx, cy, r * animationProgress, i)
                    if (i == 0) moveTo(x, y) else lineTo(x, y)
                }
                close()
            },
            scorePaint,
        )

        // 축 선 텍스트 뱃지 (지표 명)
        val padSide = dp(10f)
        val padTopBottom = dp(4f)
        val spacingOutside = dp(2f)
        val radiusCorner = dp(24f)
        val labelMargin = dp(14f)

        // Badges are anchored at each spoke tip on the rim. The angle is kept in degrees so the
        // exact -90 and 90 cases can be matched.
        items.indices.forEach { i ->
            val angleDeg = 360f / items.size * i - 90f
            val angle = Math.toRadians(angleDeg.toDouble())
            val lx = cx + currentRadius * cos(angle).toFloat()
            val ly = cy + currentRadius * sin(angle).toFloat()

            val labelText = context.getString(items[i].labelRes)
            val valueText = items[i].score.toString()

            val labelWidth = labelPaint.measureText(labelText)
            val labelHeight = labelPaint.descent() - labelPaint.ascent()

            val badgeWidth = labelWidth + padSide * 2
            val badgeHeight = labelHeight + padTopBottom * 2

            // The top spoke puts the badge above the tip, leaving a double margin. A spoke at 90
            // puts it below the tip. Spokes on the right half put it to the right, and the rest
            // put it to the left, centred vertically. With 4 items, the spokes at -90, 0, 90 and
            // 180 each take a different branch. In every case, the score text sits just below the
            // badge.
            val (badgeRect, textY, valueY) =
                when {
                    angleDeg == -90f -> {
                        val bottom = ly - labelMargin * 2
                        val top = bottom - badgeHeight
                        val left = lx - badgeWidth / 2f
                        val right = lx + badgeWidth / 2f
                        val rect = RectF(left, top, right, bottom)
                        // ascent is negative, so subtracting it lowers the baseline by the text's
                        // height above the baseline, which puts the label's top at the padding
                        // line.
                        val textYPos = top + padTopBottom - labelPaint.ascent()
                        val valYPos = rect.bottom + spacingOutside - valuePaint.ascent()
                        Triple(rect, textYPos, valYPos)
                    }

                    angleDeg == 90f -> {
                        val top = ly + labelMargin
                        val left = lx - badgeWidth / 2f
                        val right = lx + badgeWidth / 2f
                        val rect = RectF(left, top, right, top + badgeHeight)
                        val textYPos = top + padTopBottom - labelPaint.ascent()
                        val valYPos = rect.bottom + spacingOutside - valuePaint.ascent()
                        Triple(rect, textYPos, valYPos)
                    }

                    angleDeg > -90f && angleDeg < 90f -> {
                        val left = lx + labelMargin
                        val top = ly - badgeHeight / 2f
                        val right = left + badgeWidth
                        val rect = RectF(left, top, right, top + badgeHeight)
                        val textYPos = top + padTopBottom - labelPaint.ascent()
                        val valYPos = rect.bottom + spacingOutside - valuePaint.ascent()
                        Triple(rect, textYPos, valYPos)
                    }

                    else -> {
                        val right = lx - labelMargin
                        val left = right - badgeWidth
                        val top = ly - badgeHeight / 2f
                        val rect = RectF(left, top, right, top + badgeHeight)
                        val textYPos = top + padTopBottom - labelPaint.ascent()
                        val valYPos = rect.bottom + spacingOutside - valuePaint.ascent()
                        Triple(rect, textYPos, valYPos)
                    }
                }

            // The white shadowed fill is drawn first and the outline stroke on top of it; the
            // shadow depends on the software layer set in the constructor.
            canvas.drawRoundRect(badgeRect, radiusCorner, radiusCorner, shadowPaint)
            canvas.drawRoundRect(badgeRect, radiusCorner, radiusCorner, axisPaint)

            canvas.drawText(labelText, badgeRect.centerX(), textY, labelPaint)

            // The score color comes from the colorRes of SkinConditionConfig.fromScore for the
            // unclamped score, and it is set again for each item before its value is drawn.
            valuePaint.color =
                ColorResolver.getColorCompat(
                    context,
                    SkinConditionConfig.fromScore(items[i].score).colorRes,
                )
            canvas.drawText(valueText, badgeRect.centerX(), valueY, valuePaint)
        }
    }
}
