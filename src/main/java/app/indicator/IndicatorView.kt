/*
 * Draws a page indicator by passing its canvas to a DrawerProxy built from the host's options, and
 * sizes the view from those options. The proxy is a lateinit created in initDrawer and read by the
 * measure, draw and options methods. Orientation 1 swaps the measured sides and rotates the
 * canvas; orientation 3 flips the strip end to end.
 */
package app.indicator

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import indicatordrawer.DrawerProxy
import com.zhpan.bannerview.IndicatorOptions
import app.pager.PageIndicatorHost

class IndicatorView : PageIndicatorHost {
    private lateinit var drawer: DrawerProxy

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The proxy must be assigned here, before super.initDrawer, or the later lateinit reads in
     * measure, draw and setIndicatorOptions throw.
     */
    override fun initDrawer() {
        fun drawer() {
            drawer = DrawerProxy(mIndicatorOptions)
        }

        drawer()
        super.initDrawer()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mIndicatorOptions.orientation == 1) {
            // A 90 degree turn about (w/2, w/2) maps (x, y) to (w - y, x), so a strip drawn along
            // x as thick as the measured width lands inside the view's column.
            canvas.rotate(90f, width / 2f, width / 2f)
        } else if (mIndicatorOptions.orientation == 3) {
            canvas.rotate(180f, width / 2f, height / 2f)
        }

        drawer.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        drawer.javaClass
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val iDrawer = drawer.mIDrawer
        val options = iDrawer.options
        // The wider of the two slider widths sizes the one checked slider, and the narrower sizes
        // every other slider.
        iDrawer.maxWidth = options.normalSliderWidth.coerceAtLeast(options.checkedSliderWidth)
        iDrawer.minWidth = options.normalSliderWidth.coerceAtMost(options.checkedSliderWidth)
        val measureResult = iDrawer.measureResult
        var unselectedWidth: Int
        if (options.orientation == 1) {
            // Vertical: the strip is drawn rotated, so its length is measured as the height
            val width = iDrawer.measureHeight()
            val gapCount = (iDrawer.options.pageSize - 1).toFloat()
            // Length is one wide slider plus pageSize - 1 narrow sliders and gaps, plus 6 px; e.g.
            // 4 pages, min 8, max 20, gap 6 gives 3*8 + 3*6 + 20 + 6 = 68.
            unselectedWidth = (gapCount * iDrawer.minWidth + (iDrawer.options.sliderGap * gapCount + iDrawer.maxWidth)).toInt() + 6
            measureResult.measureWidth = width
            measureResult.measureHeight = unselectedWidth
        } else {
            val gapCount = (iDrawer.options.pageSize - 1).toFloat()
            unselectedWidth = (gapCount * iDrawer.minWidth + (iDrawer.options.sliderGap * gapCount + iDrawer.maxWidth)).toInt() + 6
            val height = iDrawer.measureHeight()
            measureResult.measureWidth = unselectedWidth
            measureResult.measureHeight = height
        }
        setMeasuredDimension(measureResult.measureWidth, measureResult.measureHeight)
    }

    override fun setIndicatorOptions(options: IndicatorOptions) {
        super.setIndicatorOptions(options)
        // Passes the same options on to the proxy so both use them.
        drawer.setIndicatorOptions(options)
    }

    fun setOrientation(orientation: Int) {
        // Only updates the field, so it shows at the next measure and draw.
        mIndicatorOptions.orientation = orientation
    }
}
