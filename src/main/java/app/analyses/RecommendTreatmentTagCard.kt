/*
 * A bindable card that exposes the description and image of the first tag in a DiffListManager as
 * state flows.
 */
package app.analyses

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableStateFlow as H0
import binding.BindableItem
import app.list.DiffListManager
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.ui.component.common.CommonIconTagCell

public data class RecommendTreatmentTagCard(
  public val tags: DiffListManager,
) : BindableItem {
  /**
   * Set once at construction from the first entry, which must be a CommonIconTagCell or the cast
   * throws; an empty list or a null item gives an empty string.
   */
  public val description: H0<String> =
      MutableStateFlow(
          (if (tags.currentList().isNotEmpty()) {
            (tags.currentList().first() as CommonIconTagCell).item
          } else {
            null
          })?.description ?: "")

  /**
   * Uses the same lookup as description, but an empty list or a null item leaves the image null.
   */
  public val image: H0<ImageTemplate?> = MutableStateFlow(
      (if (tags.currentList().isNotEmpty()) {
        (tags.currentList().first() as CommonIconTagCell).item
          } else {
        null
          })?.image)

  override fun layoutId(): Int = 2131558687

  override fun bindingVariableId(): Int? = 38

  override fun getModelId(): Long? = null

  override fun requireExecutePendingBindings(): Boolean = false

  override fun toString(): String = "AnalysesRecommendTreatmentTagCard(tags=$tags)"
}
