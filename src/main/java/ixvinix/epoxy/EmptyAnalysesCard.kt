/*
 * Binds the empty-analyses card layout and exposes a single click callback for the face-analyses
 * action.
 */
package ixvinix.epoxy

import binding.BindableItem
import app.ixvinix.async.ClickCallback
import jalvitro.mobile.R

data class EmptyAnalysesCard(
    val onClickFaceAnalyses: ClickCallback,
) : BindableItem {

    override fun bindingVariableId(): Int? = 53

    override fun getModelId(): Long? = null

    override fun layoutId(): Int = R.layout.card_empty_analyses

    override fun requireExecutePendingBindings(): Boolean = false
}
