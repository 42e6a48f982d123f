/*
 * A custom view that draws a row of stars, fills them in proportion to a rate, and can take touch
 * input. The constructor reads XML attributes and rounds values to the step grid. onMeasure sizes
 * each star cell and the offsets that centre the row. onLayout then builds each star's value range
 * and position, plus the gradient paint. onDraw paints the empty stars, then paints clipped filled
 * stars inside a layer that the gradient tints. Touches map an x position to a rate, round it up
 * to the step, redraw, and notify the listener on release. The order is measure, then layout, then
 * draw, because each stage reads state the one before it sets.
 */
package jalvitro.mobile.ui.component.ratingbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import jalvitro.mobile.R
import rating.OnRateChangedListener
import rating.StarItem

@SuppressLint("ResourceType")
class RatingBar(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0), View.OnTouchListener {

    private var numStar = 5

    private var filledStar: Drawable? = null
    private var emptyStar: Drawable? = null
    private var max = 5.0f
    private var min = 0.0f
    /**
     * Smallest rate a touch inside the row can set; it is also the rate set by a touch left of the
     * row.
     */
    private var touchStep = 1.0f
    /**
     * Grid that snapToStep rounds rate, min and max to; with 0.5, a rate of 1.3 becomes 1.5.
     */
    private var step = 0.5f
    private var rate: Float = 5.0f / 2
    /**
     * When above zero, it replaces the drawables' intrinsic width and height for every star.
     */
    private var starSize: Float = 0.0f
    private var endColor: Int? = null
    /**
     * A null startColor means no gradient paint, so filled stars keep their own colours.
     */
    private var startColor: Int? = null

    private var starMargin: Float =
        resources.getDimension(R.dimen.last_first_list_padding)
    private var starWidth = 0
    private var starHeight = 0
    /**
     * Offsets that centre the star row inside the measured size; onMeasure sets them and they
     * never go below zero.
     */
    private var offsetX: Float = 0.0f
    private var offsetY: Float = 0.0f

    private var rateListener: OnRateChangedListener? = null
    /**
     * One entry per star, rebuilt by layoutStars; onDraw reads numStar entries, so the list must
     * be rebuilt after the count changes.
     */
    private val stars = ArrayList<StarItem>()

    private var fillPaint: Paint? = null

    init {

        filledStar = ResourcesCompat.getDrawable(resources, R.drawable.ic_star_filled, null)
        // The same star drawable is mutated before tinting so the grey tint does not leak into
        // filledStar through shared drawable state.
        emptyStar =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_star_filled, null)?.mutate()?.apply {
                setTint(
                    ContextCompat.getColor(
                        context,
                        R.color.colorGrayBtn
                    )
                )
            }

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar)
            try {
                numStar = a.getInt(R.styleable.RatingBar_numStars, numStar)

                val filledId = a.getResourceId(R.styleable.RatingBar_filledStar, 0)
                if (filledId != 0) {
                    filledStar = ResourcesCompat.getDrawable(resources, filledId, null)
                }

                val emptyId = a.getResourceId(R.styleable.RatingBar_emptyStar, 0)
                if (emptyId != 0) {
                    emptyStar = ResourcesCompat.getDrawable(resources, emptyId, null)
                }

                // Goes through the setter so a layout pass is requested with the new spacing.
                setStarMargin(a.getDimension(R.styleable.RatingBar_starMargin, starMargin))

                min = a.getFloat(R.styleable.RatingBar_min, min)
                max = a.getFloat(R.styleable.RatingBar_max, max)
                touchStep = a.getFloat(R.styleable.RatingBar_touchStep, 1.0f)
                step = a.getFloat(R.styleable.RatingBar_step, step)
                // step is read before rate, so the XML rate is rounded to the XML step.
                setRate(a.getFloat(R.styleable.RatingBar_rate, rate))
                setIndicator(a.getBoolean(R.styleable.RatingBar_indicator, false))

                starSize = a.getDimension(R.styleable.RatingBar_starSize, starSize)

                // A value of -1 counts as unset; start and end colours each fall back to
                // tintColor, and that may be null too.
                val tintColor = a.getColor(R.styleable.RatingBar_tintColor, -1)
                    .takeIf { it != -1 }
                startColor = a.getColor(R.styleable.RatingBar_startColor, startColor ?: -1)
                    .takeIf { it != -1 } ?: tintColor
                endColor = a.getColor(R.styleable.RatingBar_endColor, endColor ?: -1)
                    .takeIf { it != -1 } ?: tintColor

            } catch (_: Exception) {

            } finally {
                // Any attribute that failed to parse keeps its default, and the typed array is
                // still recycled.
                a.recycle()
            }
        }
        // Rounds again after all attributes are read, also covering the case with no attrs.
        setRate(snapToStep(rate))
        max = snapToStep(max)
        min = snapToStep(min)
    }

    fun getOnRateChangedListener(): OnRateChangedListener? {
        return this.rateListener
    }

    fun getRate(): Float {
        return this.rate
    }

    fun getStarMargin(): Float {
        return this.starMargin
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        emptyStar?.let { _emptyStar ->
            val offsetX =
                if (starSize > 0) 0 else (starWidth - _emptyStar.intrinsicWidth) / 2
            val offsetY =
                if (starSize > 0) 0 else (starHeight - _emptyStar.intrinsicHeight) / 2

            (0 until numStar).forEach { index ->
                val starPoint = stars[index]
                val w = if (starSize.toInt() > 0) starSize.toInt() else _emptyStar.intrinsicWidth
                val h = if (starSize.toInt() > 0) starSize.toInt() else _emptyStar.intrinsicHeight
                val x = starPoint.x + offsetX
                val y = starPoint.y + offsetY

                _emptyStar.setBounds(x, y, x + w, y + h)
                _emptyStar.draw(canvas)
            }
        }

        // The offscreen layer holds only the filled stars, so the SRC_IN gradient drawn later
        // colours them and not the empty stars beneath.
        canvas.saveLayerAlpha(RectF(canvas.clipBounds), 0xff)

        // Filled starPoint: loop through stars and draw filled portion based on rating.
        filledStar?.let { _filledStar ->
            val offsetX =
                if (starSize > 0) 0 else (starWidth - _filledStar.intrinsicWidth) / 2
            val offsetY =
                if (starSize > 0) 0 else (starHeight - _filledStar.intrinsicHeight) / 2

            var left: Int = 0

            (0 until numStar).forEach { index ->
                val starPoint = stars[index]

                // Stars whose range starts at or above the rate stay empty.
                if (starPoint.min >= rate) {
                    return@forEach
                }

                val w = if (starSize.toInt() > 0) starSize.toInt() else _filledStar.intrinsicWidth
                val h = if (starSize.toInt() > 0) starSize.toInt() else _filledStar.intrinsicHeight

                // Calculate the fraction of the star that should be filled.
                // If Star Point.max <= rate, draw fully filled starPoint.
                val cRate = if (starPoint.max <= rate) {
                    1.0f
                } else {
                    // Example: a star covering 2 to 3 with rate 2.5 gives 1 - 0.5 / 1 = 0.5, so
                    // its left half is drawn.
                    1 - (starPoint.max - rate) / (starPoint.max - starPoint.min)
                }

                // Create bounds rectangle.
                val x = starPoint.x + offsetX
                val y = starPoint.y + offsetY

                val bounds = Rect(x, y, x + w, y + h)
                // Clip rectangle: use cRate to determine the width of the filled portion.
                val clipRect = Rect(bounds.left, bounds.top, (bounds.left + (w * cRate)).toInt(), y + h)

                // The clip is scoped by save and restore so it does not cut off the next star.
                canvas.run {
                    save()
                    clipRect(clipRect)
                    _filledStar.bounds = bounds
                    _filledStar.draw(canvas)
                    restore()
                }

                left = Math.max(left, clipRect.right)
            }
        }

        // Gradient paint drawn over the stars of the layer.
        fillPaint?.let { paint ->
            canvas.drawRect(RectF(offsetX, offsetY, right.toFloat(), (offsetY + starHeight)), paint)
        }
        // Pops the layer, compositing the tinted filled stars over the empty ones.
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Both steps use offsets and sizes that onMeasure just set.
        layoutStars()
        updateGradient()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // For the cell, starSize wins when positive; otherwise the larger intrinsic size of the
        // two drawables is used.
        starWidth = if (starSize > 0) {
            starSize.toInt().also { starHeight = starSize.toInt() }
        } else {
            Math.max(filledStar?.intrinsicWidth ?: 0, emptyStar?.intrinsicWidth ?: 0)
        }

        starHeight = if (starSize > 0) {
            starSize.toInt()
        } else {
            Math.max(filledStar?.intrinsicHeight ?: 0, emptyStar?.intrinsicHeight ?: 0)
        }

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Example: 5 stars of 24 px with an 8 px margin give 120 + 32 = 152.
        val totalWidth = (starWidth * numStar) + (starMargin * (numStar - 1))

        // AT_MOST takes exactly the row width, EXACTLY keeps the given size, and UNSPECIFIED grows
        // to fit the row.
        widthSize = when(widthMode) {
            MeasureSpec.AT_MOST -> totalWidth.toInt()
            MeasureSpec.EXACTLY -> widthSize
            else -> widthSize.coerceAtLeast(totalWidth.toInt())
        }

        heightSize = when(heightMode) {
            MeasureSpec.AT_MOST -> starHeight
            MeasureSpec.EXACTLY -> heightSize
            else -> heightSize.coerceAtLeast(starHeight)
        }

        // Example: an exact width of 200 with a row of 152 gives offsetX 24.
        offsetX = (widthSize - totalWidth) / 2.0f
        offsetY = (heightSize - starHeight) / 2.0f

        if (offsetX < 0) offsetX = 0f
        if (offsetY < 0) offsetY = 0f

        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        if(event == null) return false

        // Stops a scrolling parent from taking over the drag.
        v.parent.requestDisallowInterceptTouchEvent(true)

        when {
            event.action == MotionEvent.ACTION_MOVE ||
            event.action == MotionEvent.ACTION_DOWN -> {
                val tx = event.x

                when {
                    // A touch left of the row sets min, but never less than touchStep; with min 0
                    // and touchStep 1 this gives 1.
                    tx < offsetX -> {
                        setRate(min.coerceAtLeast(touchStep))
                    }
                    // A touch past the row's right edge sets the maximum rate.
                    tx > measuredWidth - offsetX -> {
                        setRate(max)
                    }
                    else -> {
                        // Stays 0 when the touch falls between no star.
                        var curRate = 0f
                        // Each star's hit zone reaches half a margin past both edges; the first
                        // matching star wins.
                        stars.any {
                            if(tx < it.x + it.width + starMargin/2 &&
                                tx >= it.x - starMargin/2) {

                                val xx = when {
                                    tx > it.x + it.width -> (it.x + it.width).toFloat()
                                    tx < it.x -> it.x.toFloat()
                                    else -> tx
                                }

                                // The touch x is clamped to the star's drawn span, then turned
                                // into the filled fraction of that star.
                                val dd = 1 - (it.x + it.width - xx) / it.width

                                curRate = it.min + dd * (it.max - it.min)

                                true
                            } else
                                false
                        }
                        // Example: the star covering 1 to 2 at x 56, width 24, touched at 62 gives
                        // 0.25 and 1.25; rounding up with step 0.5 gives 1.5.
                        setRate(snapToStep(curRate.coerceAtLeast(touchStep), true))
                    }
                }
                invalidate()
            }
            // The listener hears only the final rate on release, not each move.
            event.action == MotionEvent.ACTION_UP -> {
                rateListener?.onRateChanged(this, rate)
            }
        }
        // Every event is consumed once the view gets it.
        return true
    }

    private fun layoutStars() {
        stars.clear()
        // Example: min 0, max 5 and 5 stars give each star a range of 1, so star 2 covers 2 to 3.
        val diff = (max - min)/numStar
        var startX: Float = offsetX
        (0 until numStar).forEach {
            val smin = it * diff + min
            stars.add(StarItem(smin, (it + 1) * diff + min, starWidth, startX.toInt(), offsetY.toInt()))
            // The margin is truncated to whole pixels, and none is added after the last star.
            startX += starWidth + if(it == numStar - 1) 0 else starMargin.toInt()
        }
        invalidate()
    }

    fun setIndicator(value: Boolean) {
        // Indicator mode removes the touch listener, which makes the bar read-only.
        setOnTouchListener(
            if (value) {
                null
            } else this@RatingBar
        )
    }

    /**
     * Only redraws; star ranges come from layoutStars, which runs in onLayout or setNumStar.
     */
    fun setMax(num: Float) {
        max = snapToStep(num)
        invalidate()
    }

    fun setMin(num: Float) {
        min = snapToStep(num)
        invalidate()
    }

    fun setNumStar(num: Int) {
        // At least one star keeps the per-star range division and the margin count valid.
        this.numStar = if(num < 1) 1 else num
        layoutStars()
        // The row's width and centering offsets depend on the count, so the bar is measured again.
        requestLayout()
        invalidate()
    }

    fun setOnRateChangedListener(listener: OnRateChangedListener?) {
        rateListener = listener
    }

    /**
     * The value is rounded to the step but not clamped to min or max.
     */
    fun setRate(value: Float) {
        rate = snapToStep(value)
        invalidate()
    }

    fun setStarMargin(value: Float) {
        starMargin = value
        // The row's width and the stars' positions depend on the margin, so the bar is laid out again.
        requestLayout()
        invalidate()
    }

    fun setStep(num: Float) {
        // The bounds and the rate are rounded again onto the new grid.
        step = num
        min = snapToStep(min)
        max = snapToStep(max)
        setRate(snapToStep(rate))
        invalidate()
    }

    /**
     * Null removes the gradient paint; any colour tints the stars with a solid gradient.
     */
    fun setTintColor(color: Int?) {
        this.startColor = color
        this.endColor = color
        updateGradient()
        invalidate()
    }

    /**
     * Values already on the grid are returned unchanged. Otherwise the value rounds up when up is
     * set or the remainder is at least half a step, and down in all other cases. Example with step
     * 0.5: 1.2 gives 1.0, and 1.3 gives 1.5.
     */
    private fun snapToStep(rate: Float, up: Boolean = false): Float {
        val oldRate: Float = rate
        val itStep: Int = ((oldRate / step).toInt())
        val newRate: Float = (itStep * step).toFloat()

        return if (oldRate != newRate) {
            if (up || step / 2 <= oldRate - (itStep * step)) {
                (oldRate / step + 1).toInt() * step
            } else {
                itStep * step
            }
        } else {
            rate
        }
    }

    /**
     * The gradient runs diagonally from the row's top-left offset to the mirrored bottom-right.
     * The end colour falls back to the start colour, and clamping extends the edge colours beyond
     * that span.
     */
    private fun updateGradient() {
        if (startColor != null) {
            fillPaint = Paint().apply {
                shader = LinearGradient(
                    offsetX,
                    offsetY,
                    measuredWidth - offsetX,
                    measuredHeight - offsetY,
                    startColor!!,
                    endColor ?: startColor!!,
                    Shader.TileMode.CLAMP
                )
                // SRC_IN keeps the gradient only where the layer already holds filled-star pixels.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            }
        } else {
            fillPaint = null
        }
    }
}
