package ui.targets

import jalvitro.mobile.R
import binding.BindableItem

data class TermsCellModel(
    val value: String
) : BindableItem {

    override fun bindingVariableId(): Int? = 53

    override fun getModelId(): Long? = null

    override fun layoutId(): Int = R.layout.cell_terms

    override fun requireExecutePendingBindings(): Boolean = false

    /**
     * The text reads TermsCell rather than the class name a data class would print.
     */
    override fun toString(): String = "TermsCell(value=$value)"
}
