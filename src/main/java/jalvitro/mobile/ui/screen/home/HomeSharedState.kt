package jalvitro.mobile.ui.screen.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LifecycleOwner
import app.diff.ItemAdapter
import app.list.DiffListManager
import app.viewstate.ViewStateBinder

/**
 * Home state that outlives the home screen's fragment: kept in the activity's view model store,
 * so the home popup is requested once per activity even when the fragment is recreated.
 */
class HomeSharedState : ViewModel() {
    var popupShown = false
}

/** The activity-scoped [HomeSharedState] HomeFragment reads before loading the popup. */
fun HomeFragment.getSharedState(): HomeSharedState =
    ViewModelProvider(requireActivity())[HomeSharedState::class.java]

/** HomeFragment's name for [ViewStateBinder.viewStateBinding]. */
fun <A> ViewStateBinder.bindWithAdapter(
    recyclerView: RecyclerView,
    viewState: DiffListManager,
    adapter: A,
    lifecycleOwner: LifecycleOwner?
) where A : RecyclerView.Adapter<*>, A : ItemAdapter =
    viewStateBinding(recyclerView, viewState, adapter, lifecycleOwner)
