/*
 * A ModelBindingBase list item for one face-analysis timeline model and its click callback;
 * @JvmField exposes both as plain public fields without getters.
 */
package app.analyses

import app.explore.CallbackAdapter
import jalvitro.mobile.domain.model.ui.brisavel.FaceAnalysesTimelineUiModel

public data class TimelineItem(
  @JvmField val item: FaceAnalysesTimelineUiModel,
  @JvmField val onItemClick: CallbackAdapter
) : ModelBindingBase() {

  override fun layoutId(): Int = 2131558784

  override fun bindingVariableId(): Int? = 53

  override fun toString(): String = "Item(item=$item, onItemClick=$onItemClick)"
}
