package app.ui.adapters

import android.widget.ImageView
import app.binding.adapters.setImageRes
import app.binding.adapters.setTintColor

/** The image binding adapters the title bar bindings call by the object's name. */
object ImageBindingAdapters {

    /** A null or 0 colour resource removes the tint. */
    @JvmStatic
    fun setTint(view: ImageView, colorRes: Int?) = setTintColor(view, colorRes)

    /** Resource 0 clears the image. */
    @JvmStatic
    fun setImageResource(view: ImageView, resId: Int?) = setImageRes(view, resId)
}
