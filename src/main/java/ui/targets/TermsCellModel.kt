/*
 * Bindable list cell holding one terms string, with fixed binding-variable and layout ids and no
 * model id.
 */
package ui.targets

import binding.BindableItem

data class TermsCellModel(
    val value: String
) : BindableItem {

    override fun bindingVariableId(): Int? = 53

    override fun getModelId(): Long? = null

    override fun layoutId(): Int = 2131558879

    override fun requireExecutePendingBindings(): Boolean = false

    override fun toString(): String = "TermsCell(value=$value)"
}
