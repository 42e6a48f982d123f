/*
 * Describes the bottom cell of an analysis result as a bindable item holding an optional doctor
 * model and a ResultActionDispatcher for clicks.
 */
package app.analyses

import app.analysis.ResultActionDispatcher
import binding.BindableItem
import jalvitro.mobile.domain.model.ui.brisavel.AiDoctorUiModel

public data class AnalysesResultBottomCard(
  public val doctor: AiDoctorUiModel?,
  public val onClick: ResultActionDispatcher,
) : BindableItem {
  override fun layoutId(): Int = 2131558689

  override fun bindingVariableId(): Int? = 38

  override fun getModelId(): Long? = null

  override fun requireExecutePendingBindings(): Boolean = false
}
