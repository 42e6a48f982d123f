/*
 * Takes the list passed under bottom_sheet_list and points each item's click callback at
 * listState, so a tap publishes the clicked value there.
 */
package jalvitro.mobile.ui.bottomsheet.test

import I5.CallInfo
import Oc.LogRouterHolder
import Rc.IxviNixRouter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.screen.base.BaseViewModel

class TestBottomSheetViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    init {
        val list = ArrayList<ListBottomSheetItem>()
        val logRouter: IxviNixRouter = LogRouterHolder.router
        CallInfo(3)
        savedStateHandle.getLiveData<List<ListBottomSheetItem>>("bottom_sheet_list").value?.let {
            for (item in it) {
                // The lambda reads listState only when clicked, by which time the initializer
                // below has assigned it.
                item.onClick = { clicked -> listState.value = clicked }
            }
            list.addAll(it)
        }
    }

    val listState = MutableLiveData<Any?>()
}
