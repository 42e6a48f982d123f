// Stand-in for the photo editor library's sticker graphic (not served here): an image view the
// editor adds over the photo; it is dragged with the editor's MultiTouchListener and tagged IMAGE.
package graphic

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import editor.EditorViewState
import editor.GraphicManager
import editor.MultiTouchListener
import editor.ViewType

class Sticker(
    private val editorView: ViewGroup,
    private val touchListener: MultiTouchListener,
    private val viewState: EditorViewState,
    private val graphicManager: GraphicManager,
) {
    /** The sticker's image. */
    val imageView: ImageView? = ImageView(editorView.context).apply {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /** The view added to the editor: a frame around the image. */
    val rootView: FrameLayout = FrameLayout(editorView.context).apply {
        tag = ViewType.IMAGE
        addView(imageView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        setOnTouchListener(touchListener)
    }
}
