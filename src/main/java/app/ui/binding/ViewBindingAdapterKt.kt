package app.ui.binding

import android.view.View

/**
 * The binding adapters the generated bindings of this package call as ViewBindingAdapterKt.x(...),
 * handed on to the app's adapters in app.binding.adapters.
 */
object ViewBindingAdapterKt {
    @JvmStatic
    fun setVisible(view: View, isShow: Boolean?) = app.binding.adapters.setVisible(view, isShow)
}
