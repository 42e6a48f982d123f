// Stand-in for the fastlane photo editor (not served here): the editor's view, a RelativeLayout
// holding the source image and, over it, the drawing layer the app's editor paints on.
package com.fastlane.photoeditor

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import editor.DrawingView

class PhotoEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RelativeLayout(context, attrs, defStyle) {

    /** The image being edited. */
    val source: ImageView = ImageView(context).apply {
        id = View.generateViewId()
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /** The layer drawn over the image, the same size as it. */
    val drawingView: DrawingView = DrawingView(context).apply { visibility = View.GONE }

    init {
        addView(source, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT, TRUE)
        })
        addView(drawingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_TOP, source.id)
            addRule(ALIGN_BOTTOM, source.id)
        })
    }
}
