// Stand-in for the photo editor library's internals (not served here): the editor's view state
// (added views and the redo stack), the graphic manager that adds/removes views on the editor
// view, the view types views are tagged with, and the listener the editor reports changes to.
package editor

import android.view.View
import android.view.ViewGroup
import java.util.Stack

/** Type tag set on views the editor adds. */
enum class ViewType { BRUSH_DRAWING, TEXT, IMAGE, EMOJI }

/** Told when the editor's views change (added, removed, undone, redone). */
interface OnPhotoEditorListener {
    fun onEditorViewsChanged()
}

/** Told by the drawing layer when strokes start/stop and when the layer should be (un)recorded. */
interface BrushViewChangeListener {
    fun onViewAdd(drawingView: DrawingView)
    fun onViewRemoved(drawingView: DrawingView)
    fun onStartDrawing()
    fun onStopDrawing()
}

/** The editor's views in the order added, the views undone (for redo), and the selected view. */
class EditorViewState(val addedViews: MutableList<View> = mutableListOf()) {
    val redoViews: Stack<View> = Stack()
    var currentSelectedView: View? = null

    fun addedViewsCount(): Int = addedViews.size
}

/** Adds and removes the editor's views on [parentView], keeping [viewState] in step. */
class GraphicManager(val parentView: ViewGroup, val viewState: EditorViewState) : BrushViewChangeListener {
    var listener: OnPhotoEditorListener? = null

    fun redoCount(): Int = viewState.redoViews.size

    /** A new stroke on the drawing layer: the layer is recorded (once) as the last added view. */
    override fun onViewAdd(drawingView: DrawingView) {
        if (viewState.redoViews.isNotEmpty() && viewState.redoViews.peek() === drawingView) {
            viewState.redoViews.pop()
        }
        viewState.addedViews.remove(drawingView)
        viewState.addedViews.add(drawingView)
        listener?.onEditorViewsChanged()
    }

    /** The drawing layer lost its last stroke: it leaves the added views for the redo stack. */
    override fun onViewRemoved(drawingView: DrawingView) {
        if (viewState.addedViews.remove(drawingView)) viewState.redoViews.push(drawingView)
        listener?.onEditorViewsChanged()
    }

    override fun onStartDrawing() {
        viewState.currentSelectedView = null
    }

    override fun onStopDrawing() = Unit
}
