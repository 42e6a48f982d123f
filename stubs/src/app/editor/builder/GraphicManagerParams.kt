// Stand-in for the photo editor library's editor builder (not served here): what an editor is
// built on — the editor view, its photo and drawing layers — and the list of layers (views) added
// over the photo.
package app.editor.builder

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.fastlane.photoeditor.PhotoEditorView
import editor.DrawingView

class GraphicManagerParams(
    val context: Context,
    val photoEditorView: PhotoEditorView,
    val imageView: ImageView,
    val drawingView: DrawingView,
) {
    /** The layers added over the photo (stickers, the drawing layer), in the order added. */
    val localLayer: MutableList<View> = mutableListOf()
}
