/*
 * Holds the one FilterTagCell that a click event refers to.
 */
package app.filter

import jalvitro.mobile.ui.component.common.FilterTagCell

data class OnClickItem(
  val item: FilterTagCell
)
