/*
 * A bindable recommendation card with an expand toggle: clickHandler flips the expanded flow,
 * which starts false, while onClickTreatment takes a String from the card.
 */
package app.analyses

import kotlinx.coroutines.flow.MutableStateFlow as H0
import kotlinx.coroutines.flow.MutableStateFlow
import android.view.View
import binding.BindableItem
import jalvitro.mobile.domain.model.ui.brisavel.RecommendationsUiModel

public data class RecommendTreatmentInfoCard(
  public val uiModel: RecommendationsUiModel,
  public val onClickTreatment: (String) -> Unit,
) : BindableItem {
  /**
   * Declared in the body, so it is left out of equals, hashCode and toString, and each copy()
   * starts collapsed again.
   */
  public val expanded: H0<Boolean> = MutableStateFlow(false)

  public val clickHandler: (View) -> Unit = { expanded.value = !expanded.value }

  override fun layoutId(): Int = 2131558686

  override fun bindingVariableId(): Int? = 38

  override fun getModelId(): Long? = null

  override fun requireExecutePendingBindings(): Boolean = false

  override fun toString(): String =
      "AnalysesRecommendTreatmentInfoCard(uiModel=$uiModel, onClickTreatment=$onClickTreatment)"
}
