/*
 * Draws one drawable inline in text, cached behind a weak reference that getSize and draw both
 * refill from getDrawable once it has been collected; the width comes from the drawable's bounds
 * and the line metrics from the paint.
 */
package app.input

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

/**
 * Drawable을 이미지를 참조 캐시하고 설정해주는 클래스
 */
class CachedDrawableSpan(drawable: Drawable):ImageSpan(drawable) {
  // 캐시된 Drawable 약한 참조
  private var drawableRef: WeakReference<Drawable>? = null

  override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
    val drawable = drawableRef?.get() ?: getDrawable().also {
      drawableRef = WeakReference(it)
    }

    val bounds = drawable?.bounds ?: Rect()

    // Copying the paint's own metrics keeps the line height the same as for plain text, so the
    // image does not enlarge the line.
    if (fmi != null) {
      paint.fontMetricsInt.apply {
        fmi.ascent = ascent
        fmi.descent = descent
        fmi.top = top
        fmi.bottom = bottom
      }
    }
    // The width is bounds.right, which equals the image width only when bounds.left is 0.
    return bounds.right
  }

  override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
    val drawable = drawableRef?.get() ?: getDrawable().also {
      drawableRef = WeakReference(it)
    }

    // Save and restore keep the translate from shifting later drawing on the same canvas.
    canvas.save()

    drawable?.run {
      val height = intrinsicHeight /2
      val metric = paint.getFontMetricsInt()

      // Example: top 0, bottom 60 and bounds.bottom 40 shift the drawable down by 10.
      canvas.translate(x, top + (bottom - top - bounds.bottom).toFloat()/2)

      draw(canvas)
    }
    canvas.restore()
  }
}
