package app.pager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zhpan.bannerview.IndicatorOptions

/**
 * Base view of the page indicators: keeps the page count, the current page and the slide progress
 * between pages, and redraws when a pager reports a scroll or a selection. Subclasses draw the
 * dots in onDraw and size themselves in onMeasure.
 */
open class PageIndicatorHost(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr), PageIndicatorContract {

    protected var mIndicatorOptions: IndicatorOptions = IndicatorOptions()

    /** Number of pages shown as dots. */
    var pageSize = 0

    /** Index of the selected page. */
    var currentPosition = 0

    /** Offset (0..1) of the scroll from currentPosition towards the next page. */
    var slideProgress = 0f

    init {
        initDrawer()
    }

    /** Hook for subclasses that create their drawer from mIndicatorOptions. */
    open fun initDrawer() {}

    /**
     * A scroll only moves the indicator when the options slide it (slide mode other than 0)
     * and there is more than one page.
     */
    open fun updateScroll(positionOffset: Float, position: Int) {
        if (mIndicatorOptions.slideMode != 0 && pageSize > 1) {
            currentPosition = position
            slideProgress = positionOffset
            invalidate()
        }
    }

    /** In the plain slide mode (0) the indicator jumps to the selected page. */
    open fun selectPage(position: Int) {
        if (mIndicatorOptions.slideMode == 0) {
            currentPosition = position
            slideProgress = 0f
            invalidate()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        updateScroll(positionOffset, position)
    }

    override fun onPageSelected(position: Int) {
        selectPage(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun hideIndicator() {
        visibility = GONE
    }

    override fun setIndicatorOptions(indicatorOptions: IndicatorOptions) {
        mIndicatorOptions = indicatorOptions
        initDrawer()
        requestLayout()
        invalidate()
    }
}
