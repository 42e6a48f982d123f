// Stand-in for the photo editor library's drawing layer (not served here): a transparent view the
// user paints strokes on while drawing is enabled. Strokes are kept on a stack (drawnPaths); undone
// strokes move to redoPaths. The brush comes from the current ShapeBuilder; a BitmapShape brush
// paints with that bitmap's pixels (mosaic).
package editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import shape.BitmapShape
import shape.ShapeBuilder
import java.util.Stack

class DrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    /** One stroke: its path and the paint it was drawn with. */
    class LinePath(val path: Path, val paint: Paint)

    val drawnPaths: Stack<LinePath> = Stack()
    val redoPaths: Stack<LinePath> = Stack()
    var viewChangeListener: BrushViewChangeListener? = null
    var currentShapeBuilder: ShapeBuilder = ShapeBuilder()
        private set
    var isDrawingEnabled: Boolean = false
        private set
    private var current: LinePath? = null

    fun setCurrentShapeBuilder(builder: ShapeBuilder) {
        currentShapeBuilder = builder
    }

    fun enableDrawing(enabled: Boolean) {
        isDrawingEnabled = enabled
        visibility = if (enabled) VISIBLE else visibility
    }

    /** Removes every stroke (drawn and undone). */
    fun clearAll() {
        drawnPaths.clear()
        redoPaths.clear()
        invalidate()
    }

    private fun newPaint(): Paint {
        val builder = currentShapeBuilder
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = builder.shapeSize
            color = builder.shapeColor
            builder.shapeOpacity?.let { alpha = it }
            val bitmap: Bitmap? = (builder.shapeType as? BitmapShape)?.bitmap
            if (bitmap != null && width > 0 && height > 0) {
                shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                    setLocalMatrix(Matrix().apply {
                        setScale(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
                    })
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (line in drawnPaths) canvas.drawPath(line.path, line.paint)
        current?.let { canvas.drawPath(it.path, it.paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isDrawingEnabled) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                redoPaths.clear()
                current = LinePath(Path().apply { moveTo(x, y) }, newPaint())
                viewChangeListener?.onStartDrawing()
            }
            MotionEvent.ACTION_MOVE -> current?.path?.lineTo(x, y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                current?.let {
                    it.path.lineTo(x, y)
                    drawnPaths.push(it)
                    viewChangeListener?.onStopDrawing()
                    viewChangeListener?.onViewAdd(this)
                }
                current = null
            }
        }
        invalidate()
        return true
    }
}
