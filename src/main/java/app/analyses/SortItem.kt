package app.analyses

import jalvitro.mobile.R
import kotlinx.coroutines.flow.MutableStateFlow as H0
import app.lorvora.IxviNixActions

public data class SortItem(
  val sorting: H0<*>,
  val onSortingClick: IxviNixActions
) : ModelBindingBase() {

  override fun layoutId(): Int = R.layout.card_timeline_faceanalyses_sort

  override fun bindingVariableId(): Int? = 53

  override fun toString(): String = "Sort(sorting=$sorting, onSortingClick=$onSortingClick)"
}
