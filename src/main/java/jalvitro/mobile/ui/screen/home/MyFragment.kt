/*
 * Shows the My page menu list under a visible toolbar, with a view model scoped to this fragment.
 * onViewCreated binds the menu items into rvMyHome, keeps up to 10 off-screen item views cached,
 * and wires a touch handler, the navigation observer and the help button click. The view model's
 * refresh runs on every resume, and its load job is cancelled only when the fragment itself is
 * destroyed.
 */
package jalvitro.mobile.ui.screen.home

import app.binding.adapters.setClickListenerOrClear
import app.binding.adapters.ClickDispatcher
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.BaseToolbarFragment
import app.ui.HiltToolbarFragment
import app.binding.adapters.bindList
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ListLayoutBinding
import app.explore.ui.FunctionObserver
import jalvitro.mobile.R
import app.ui.actions.MyPageViewModel
import app.ui.actions.ViewTouchHandler
import app.listsheet.LambdaDispatcher

@AndroidEntryPoint
class MyFragment : HiltToolbarFragment(R.layout.fragment_main_my) {

    private val myPageViewModel: MyPageViewModel by viewModels()

    override fun viewModel() = myPageViewModel
    override val navigator get() = myPageViewModel

    // ---- FRAGMENT LIFECYCLE ----

    override fun onDestroy() {
        super.onDestroy()
        // The load job may be null, so the ?. call skips the cancel when nothing is loading.
        viewModel().getLoadJob()?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after the first onViewCreated, since a fragment resumes after its view
        // is created.
        viewModel().refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setVisible(true)
        clearErrorState()

        val binding = getBinding2() as ListLayoutBinding
        val viewModel = viewModel()

        bindList(binding.rvMyHome, viewModel.getMenuItems())

        (getBinding2() as ListLayoutBinding).rvMyHome.setItemViewCacheSize(10)
        (getBinding2() as ListLayoutBinding).rvMyHome.setOnTouchListener(ViewTouchHandler(this, 0))
        // Tied to viewLifecycleOwner, so the observer is dropped with the view and a recreated
        // view registers only one.
        viewModel().navigation.observe(viewLifecycleOwner, FunctionObserver(LambdaDispatcher(this, 4)))

        (getBinding2() as ListLayoutBinding).ivZendeskHelp.setClickListenerOrClear(ClickDispatcher(this, 3))
    }
}
