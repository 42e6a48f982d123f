package app.analyses

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CardPadding

public data class DateItem(
  val date: String,
  val topPadding: CardPadding
) : ModelBindingBase() {

  override fun layoutId(): Int = R.layout.card_timeline_faceanalyses_date

  override fun bindingVariableId(): Int? = 53

  /**
   * toString labels it Date rather than DateItem.
   */
  override fun toString(): String = "Date(date=$date, topPadding=$topPadding)"
}
