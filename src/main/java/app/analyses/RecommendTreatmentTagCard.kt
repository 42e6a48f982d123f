package app.analyses

import Cg.H0
import Cg.u0_2
import Ve.L_2
import binding.BindableItem
import app.list.DiffListManager
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.ui.component.common.CommonIconTagCell

public data class RecommendTreatmentTagCard(
  public val tags: DiffListManager,
) : BindableItem {
  /**
   * Read once at construction from the element picked by L_2.H, which must be a CommonIconTagCell
   * or the cast throws. An empty list gives an empty description.
   */
  public val description: H0<String> =
      u0_2.c(
          (if (tags.currentList.isNotEmpty()) {
            (L_2.H(tags.currentList) as CommonIconTagCell).item
          } else {
            null
          })?.description ?: "")

  /**
   * Uses the same element as description; an empty list gives null.
   */
  public val image: H0<ImageTemplate?> = u0_2.c(
      (if (tags.currentList.isNotEmpty()) {
        (L_2.H(tags.currentList) as CommonIconTagCell).item
          } else {
        null
          })?.image)

  override fun layoutId(): Int = 2131558687

  override fun bindingVariableId(): Int? = 38

  override fun getModelId(): Long? = null

  override fun requireExecutePendingBindings(): Boolean = false

  override fun toString(): String = "AnalysesRecommendTreatmentTagCard(tags=$tags)"
}
