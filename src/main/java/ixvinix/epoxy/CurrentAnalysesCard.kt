/*
 * Describes a list item for the current-analyses card layout. It carries the main UI model, a
 * nested list manager and two click callbacks for the binding to read.
 */
package ixvinix.epoxy

import binding.BindableItem
import app.ixvinix.async.AnalysesDetailClick
import app.ixvinix.async.ClickCallback
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.fray.IxviNixMainUiModel
import app.list.DiffListManager

data class CurrentAnalysesCard(
    val ixviNixMainUiModel: IxviNixMainUiModel,
    val submittable: DiffListManager,
    val onClickAnalysesDetail: AnalysesDetailClick,
    val onClickAnalysesMore: ClickCallback,
) : BindableItem {

    /**
     * Uses the same id, 53, as every other item in this package except the skin-condition bar
     * cell.
     */
    override fun bindingVariableId(): Int? = 53

    override fun getModelId(): Long? = null

    override fun layoutId(): Int = R.layout.card_current_analyses

    override fun requireExecutePendingBindings(): Boolean = false
}
