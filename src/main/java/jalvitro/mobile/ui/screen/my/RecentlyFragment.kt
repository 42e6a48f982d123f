/*
 * Binds the view model's content holder to the recycler and attaches a scroll listener that holds
 * this fragment. It also routes the title bar's back action to the activity's back dispatcher.
 */
package jalvitro.mobile.ui.screen.my

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.AppViewModel
import bindingadapters.checkHasData
import app.ui.binding.FragmentRecentlyBinding as RecyclerFrameBinding
import mypage.CardFormViewModel
import app.mypage.EventListViewModel
import mypage.RecentlyScrollListener

class RecentlyFragment : CardFormViewModel() {

    override val viewModel: AppViewModel by viewModels<EventListViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = (getViewBinding() as RecyclerFrameBinding).recyclerView
        recyclerView.checkHasData((viewModel as EventListViewModel).contentHolder)
        // A new listener is added on each view creation, but it is attached to that view's
        // recycler, so listeners do not pile up.
        recyclerView.addOnScrollListener(RecentlyScrollListener(this))

        (viewModel as EventListViewModel).titleBarModel.onBackEvent = {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
