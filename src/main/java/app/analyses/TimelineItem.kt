package app.analyses

import jalvitro.mobile.R
import app.explore.CallbackAdapter
import jalvitro.mobile.domain.model.ui.brisavel.FaceAnalysesTimelineUiModel

public data class TimelineItem(
  @JvmField val item: FaceAnalysesTimelineUiModel,
  @JvmField val onItemClick: CallbackAdapter
) : ModelBindingBase() {

  override fun layoutId(): Int = R.layout.card_timeline_faceanalyses_item

  override fun bindingVariableId(): Int? = 53

  /**
   * toString labels it Item. Equality also compares the onItemClick callback.
   */
  override fun toString(): String = "Item(item=$item, onItemClick=$onItemClick)"
}
