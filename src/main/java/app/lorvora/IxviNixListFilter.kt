/*
 * Describes the filter-and-sort row of the list: a filter flag, the current sorting and two click
 * handlers. It is bound through variable id 38 into a fixed layout.
 */
package app.lorvora

import app.lorvora.IxviNixActions as BackPressedHandler
import kotlinx.coroutines.flow.MutableStateFlow as H0
import kotlinx.coroutines.flow.StateFlow as o0_2
import app.ui.host.ActionDispatcher
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem

data class IxviNixListFilter(
    val hasFilter: o0_2<Boolean>,
    val sorting: H0<ListBottomSheetItem>,
    val onFilterClick: ActionDispatcher,
    val onSortingClick: BackPressedHandler
) : AppbarBinding() {
    override fun bindingVariableId(): Int = 38

    override fun layoutId(): Int = 2131558866
}
