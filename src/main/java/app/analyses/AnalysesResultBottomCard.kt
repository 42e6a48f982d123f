package app.analyses

import jalvitro.mobile.R
import app.analysis.ResultActionDispatcher
import binding.BindableItem
import jalvitro.mobile.domain.model.ui.brisavel.AiDoctorUiModel

/**
 * doctor may be null. Equality compares both doctor and the onClick dispatcher.
 */
public data class AnalysesResultBottomCard(
  public val doctor: AiDoctorUiModel?,
  public val onClick: ResultActionDispatcher,
) : BindableItem {
  override fun layoutId(): Int = R.layout.card_analyses_result_bottom

  override fun bindingVariableId(): Int? = 38

  override fun getModelId(): Long? = null

  override fun requireExecutePendingBindings(): Boolean = false
}
