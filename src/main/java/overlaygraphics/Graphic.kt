package overlaygraphics

import android.graphics.Canvas

/**
 * One drawing on a GraphicOverlay. The overlay calls [draw] for each of its graphics on every
 * onDraw, holding its lock.
 */
abstract class Graphic {
    abstract fun draw(canvas: Canvas)
}
