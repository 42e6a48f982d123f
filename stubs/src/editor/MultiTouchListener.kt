// Stand-in for the photo editor library's touch handler of added views (not served here): a
// touched view becomes the selected view and follows the finger (drag); the editor listener is told
// when a drag ends.
package editor

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

class MultiTouchListener(
    private val parentView: View,
    private val photoEditImageView: ImageView,
    private val listener: OnPhotoEditorListener?,
    private val viewState: EditorViewState,
) : View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                viewState.currentSelectedView = view
                view.bringToFront()
            }
            MotionEvent.ACTION_MOVE -> {
                view.translationX += event.rawX - lastX
                view.translationY += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP -> listener?.onEditorViewsChanged()
        }
        return true
    }
}
