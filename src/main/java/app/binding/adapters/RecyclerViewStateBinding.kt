/*
 * Binds a DiffListManager to a list once, through ViewStateBinder and a new SavedStateListAdapter.
 */
@file:JvmName("RecyclerViewUtils")
@file:JvmMultifileClass
package app.binding.adapters

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import app.ui.actions.SavedStateListAdapter
import app.viewstate.ViewStateBinder

fun RecyclerView.bindViewState(viewState: DiffListManager) {
    // 뷰 상태 관리를 위한 어댑터
    if (adapter == null && viewState != null) {
        // Skipped once an adapter is set, so later binds keep the first one.
        ViewStateBinder.viewStateBinding(
            this, viewState, SavedStateListAdapter(), findViewTreeLifecycleOwner()
        )
    }
}
