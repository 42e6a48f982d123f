package app.editor.cells

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/** The photo editor's pages (card_edit_photo, ComponentLayoutBinding kind 5). */
object EditPhotoPages {
    /** Shows [card]'s photo in the page's image view: its edited bitmap, else the picked original. */
    @JvmStatic
    fun show(root: View, card: EditPhotoCard?) {
        val image = (root as ViewGroup).getChildAt(0) as ImageView
        val model = card?.editModel ?: return image.setImageDrawable(null)
        model.updateBitmap?.let { image.setImageBitmap(it) } ?: image.setImageURI(model.originUri)
    }
}
