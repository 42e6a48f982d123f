// Stand-in for the photo editor library's brush shapes (the editor's internals are not served
// here): what the drawing layer paints with — a plain coloured brush, or a bitmap (mosaic) brush.
package shape

import android.graphics.Bitmap
import android.graphics.Color

/** The kind of stroke the drawing layer paints. */
open class ShapeType {
    /** A plain brush in the builder's colour. */
    object Brush : ShapeType()
}

/** Paints strokes with [bitmap]'s pixels (the stroke uncovers that image). */
class BitmapShape(val bitmap: Bitmap?) : ShapeType()

/** Settings of the next strokes: shape, size (px), colour and opacity (0..255, null = opaque). */
class ShapeBuilder {
    var shapeType: ShapeType = ShapeType.Brush
    var shapeSize: Float = 25f
    var shapeColor: Int = Color.BLACK
    var shapeOpacity: Int? = null
}
