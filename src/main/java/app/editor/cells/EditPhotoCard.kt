/*
 * Wraps a PhotoEditModel as a bindable item; each override returns a fixed constant, and the model
 * id is always null.
 */
package app.editor.cells

import binding.BindableItem

data class EditPhotoCard(
    val editModel: PhotoEditModel
) : BindableItem {
    override fun layoutId(): Int {
        return 2131558699
    }

    override fun getModelId(): Long? {
        return null
    }

    override fun bindingVariableId(): Int? {
        return 38
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }
}
