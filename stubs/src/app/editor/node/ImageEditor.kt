// Stand-in for the photo editor library's editor (not served here): adds stickers and the brush
// layer over the photo of a PhotoEditorView, keeps undo/redo stacks of those layers, and renders
// the edited photo to a bitmap.
package app.editor.node

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.editor.builder.GraphicManagerParams
import editor.DrawingView
import editor.EditorViewState
import editor.GraphicManager
import editor.OnPhotoEditorListener
import editor.ViewType

class ImageEditor(val graphicManagerParams: GraphicManagerParams) {
    val photoEditorView = graphicManagerParams.photoEditorView
    val sourceImage = graphicManagerParams.imageView
    val drawingView: DrawingView = graphicManagerParams.drawingView
    val viewState = EditorViewState(graphicManagerParams.localLayer)
    val graphicManager = GraphicManager(photoEditorView, viewState)
    val boxHelper = BoxHelper(this)

    /** Undo side: the added layers. */
    val undoController: Any = ViewStackController(viewState, redo = false)
    /** Redo side: the undone layers. */
    val redoController: Any = ViewStackController(viewState, redo = true)

    /** The brush side: resets the drawing layer's brush when a tool is left. */
    val drawingController: Any = DrawingController(this)

    var listener: OnPhotoEditorListener? = null
        private set
    var isEditing: Boolean = true
        private set

    init {
        drawingView.viewChangeListener = graphicManager
        drawingView.tag = ViewType.BRUSH_DRAWING
    }

    fun setOnPhotoEditorListener(listener: OnPhotoEditorListener) {
        this.listener = listener
        graphicManager.listener = listener
    }

    /** Turns the brush on or off; the drawing layer shows while it is on. */
    fun setBrushDrawingMode(enabled: Boolean) {
        if (enabled) drawingView.visibility = View.VISIBLE
        drawingView.enableDrawing(enabled)
    }

    /** While not editing, touches no longer draw and no layer stays selected. */
    fun setEditing(editing: Boolean) {
        isEditing = editing
        if (!editing) {
            drawingView.enableDrawing(false)
            boxHelper.e()
        }
    }

    /** The photo with every layer over it, at the editor view's size. */
    fun saveAsBitmap(): Bitmap {
        boxHelper.e()
        val view = photoEditorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}

/** Selection and clearing of the editor's layers. */
class BoxHelper(private val editor: ImageEditor) {
    /** Removes every added layer and stroke (after the photo itself changed). */
    fun d(drawingView: DrawingView) {
        val state = editor.viewState
        for (view in state.addedViews.toList()) if (view !== drawingView) editor.photoEditorView.removeView(view)
        state.addedViews.clear()
        state.redoViews.clear()
        drawingView.clearAll()
        e()
        editor.listener?.onEditorViewsChanged()
    }

    /** Clears the selection (no layer shows as selected). */
    fun e() {
        editor.viewState.currentSelectedView?.isSelected = false
        editor.viewState.currentSelectedView = null
    }
}

/** One side of the undo/redo history: its size, and who is told when it changes. */
class ViewStackController(private val viewState: EditorViewState, private val redo: Boolean) {
    private var stampEditorListener: OnPhotoEditorListener? = null

    fun setStampEditorListener(listener: OnPhotoEditorListener) {
        stampEditorListener = listener
    }

    fun size(): Int = if (redo) viewState.redoViews.size else viewState.addedViews.size
}

/** The brush of the editor's drawing layer. */
class DrawingController(private val editor: ImageEditor) {
    /** Resets the brush: drawing off, default shape for the next strokes. */
    fun e() {
        editor.setBrushDrawingMode(false)
        editor.drawingView.setCurrentShapeBuilder(shape.ShapeBuilder())
    }
}
