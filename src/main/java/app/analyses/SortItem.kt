/*
 * A ModelBindingBase list item that pairs a sorting state flow of any element type with the
 * IxviNixActions passed as onSortingClick.
 */
package app.analyses

import kotlinx.coroutines.flow.MutableStateFlow as H0
import app.lorvora.IxviNixActions

public data class SortItem(
  val sorting: H0<*>,
  val onSortingClick: IxviNixActions
) : ModelBindingBase() {

  override fun layoutId(): Int = 2131558785

  override fun bindingVariableId(): Int? = 53

  override fun toString(): String = "Sort(sorting=$sorting, onSortingClick=$onSortingClick)"
}
