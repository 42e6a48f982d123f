/*
 * Draws a horizontal row of page indicator bitmaps, one slot per page. The slot at currentPosition
 * uses centerBitmap and every other slot uses pageBitmap. Callers set the bitmaps, bitmapSizes and
 * the resizable flags, then call rescaleBitmaps, which fits the bitmaps and caches their sizes.
 * onMeasure and onDraw read only those cached sizes, so they stay zero until rescaleBitmaps has
 * run.
 */
package app.paging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import app.pager.PageIndicatorHost
import androidx.appcompat.content.res.AppCompatResources as DrawableResolver
import app.paging.IndicatorSize as q_2

class PagedBitmapView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    PageIndicatorHost(context, attributeSet, defStyleAttr) {
    var centerBitmap: Bitmap? = null
    var pageBitmap: Bitmap? = null
    var pageGap = 0
    private var centerWidth = 0
    private var centerHeight = 0
    private var pageWidth = 0
    private var pageHeight = 0
    var bitmapSizes: q_2? = null
    var pageResizable = false
    var centerResizable = false

    /**
     * Fits each bitmap to bitmapSizes, then caches its resulting size. The centre bitmap takes c
     * and d as its target width and height, and the page bitmap takes a and b. A mutable bitmap
     * whose resizable flag is true is changed in place, and any other bitmap is replaced by a
     * scaled copy. With bitmapSizes null, the bitmaps are kept and only their sizes are cached.
     */
    fun rescaleBitmaps() {
        centerBitmap?.let { bitmap ->
            bitmapSizes?.let { size ->
                if (bitmap.isMutable && centerResizable) {
                    // Setting width and height reconfigures the existing bitmap without resampling
                    // its pixels.
                    bitmap.width = size.c
                    bitmap.height = size.d
                } else {
                    val width = bitmap.width
                    val height = bitmap.height
                    // The axes scale independently, so a 40x20 bitmap with a 20x10 target gets
                    // factors 0.5 and 0.5, while a 10x10 target would stretch it unevenly.
                    val xScale = size.c.toFloat() / width
                    val yScale = size.d.toFloat() / height
                    val matrix = Matrix()
                    matrix.postScale(xScale, yScale)
                    centerBitmap =
                        Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                }
            }
            // Reads the field rather than the lambda parameter, because the else branch may have
            // replaced the bitmap with a scaled copy.
            centerWidth = centerBitmap!!.width
            centerHeight = centerBitmap!!.height
        }
        pageBitmap?.let { bitmap ->
            bitmapSizes?.let { size ->
                if (bitmap.isMutable && pageResizable) {
                    bitmap.width = size.a
                    bitmap.height = size.b
                } else {
                    val width = bitmap.width
                    val height = bitmap.height
                    val xScale = size.a.toFloat() / bitmap.width
                    val yScale = size.b.toFloat() / bitmap.height
                    val matrix = Matrix()
                    matrix.postScale(xScale, yScale)
                    pageBitmap =
                        Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                }
            }
            pageWidth = pageBitmap!!.width
            pageHeight = pageBitmap!!.height
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageSize > 1 && centerBitmap != null && pageBitmap != null) {
            // the current page is drawn with centerBitmap, all others with pageBitmap
            for (i in 1..pageSize) {
                var drawable = pageBitmap
                val left: Int
                var top: Int
                if (i - 1 < currentPosition) {
                    left = (i - 1) * (pageWidth + pageGap)
                    top = measuredHeight / 2 - pageHeight / 2
                } else if (i - 1 == currentPosition) {
                    left = (i - 1) * (pageWidth + pageGap)
                    top = measuredHeight / 2 - centerHeight / 2;
                    drawable = centerBitmap
                } else {
                    // Slots after the current one are pushed right by the wider centre slot. With
                    // pageWidth 10, pageGap 4, centerWidth 20 and currentPosition 1, the centre
                    // slot spans 14 to 34, and slot 3 starts at 4*2 + 10 + 20 = 38.
                    left = pageGap * (i - 1) + (i - 2) * pageWidth + centerWidth
                    top = measuredHeight / 2 - pageHeight / 2
                }
                if (drawable != null) {
                    canvas.drawBitmap(drawable, left.toFloat(), top.toFloat(), null)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = if (centerHeight < pageHeight) {
            pageHeight;
        } else {
            centerHeight
        }
        // Width is pageSize - 1 page slots each followed by a gap, plus one centre slot. For
        // example, 3 pages with pageWidth 10, pageGap 4 and centerWidth 20 give 48. This width and
        // the height replace whatever super.onMeasure derived from the specs.
        val width = (pageSize - 1) * (pageWidth + pageGap) + centerWidth
        setMeasuredDimension(width, height)
    }

    companion object {
        /**
         * Renders a drawable resource at its intrinsic size into a new ARGB_8888 bitmap, and
         * returns null when the resource resolves to no drawable. Bounds are set to the full
         * bitmap before drawing, because a drawable paints only within its bounds.
         */
        fun loadBitmap(context: Context, drawableResId: Int): Bitmap? {
            val drawable = DrawableResolver.getDrawable(context, drawableResId) ?: return null
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
