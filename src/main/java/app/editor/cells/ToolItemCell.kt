/*
 * Bindable item holding its own EditorMode, a LiveData of the current EditorMode and a callback
 * that takes an EditorMode; the overrides return fixed constants and a null model id.
 */
package app.editor.cells

import binding.BindableItem
import androidx.lifecycle.LiveData

data class ToolItemCell(
    val type: EditorMode,
    val currentType: LiveData<EditorMode>,
    val onClickItem: (EditorMode) -> Unit,
) : BindableItem {
    override fun layoutId(): Int {
        return 2131558814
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
