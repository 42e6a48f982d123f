/*
 * A ModelBindingBase list item that carries a date label and its top padding; toString reports it
 * under the name Date.
 */
package app.analyses

import jalvitro.mobile.domain.model.enums.CardPadding

public data class DateItem(
  val date: String,
  val topPadding: CardPadding
) : ModelBindingBase() {

  override fun layoutId(): Int = 2131558783

  override fun bindingVariableId(): Int? = 53

  override fun toString(): String = "Date(date=$date, topPadding=$topPadding)"
}
