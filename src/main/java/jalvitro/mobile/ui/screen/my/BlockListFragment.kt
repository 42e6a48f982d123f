/*
 * Shows a list screen driven by one ReportMembersViewModel, which is also the screen's navigator.
 * Once the view exists, the view model's content list is bound to the binding's container list
 * through ViewStateBinder. A divider is added between rows, and the title bar's back event is
 * routed to doBack with the same view model.
 */
package jalvitro.mobile.ui.screen.my

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.viewstate.ViewStateBinder
import app.image.DividerDecoration
import app.mypage.BlockListFragmentBase
import app.mypage.ReportMembersViewModel
import app.ui.AppViewModel
import app.ui.binding.FragmentBlockListBindingImpl
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R

/** The list of this screen's layout, held by the binding as its container. */
private val FragmentBlockListBindingImpl.rvBlock get() = container

@AndroidEntryPoint
class BlockListFragment : BlockListFragmentBase() {

    private val viewModel: ReportMembersViewModel by viewModels()
    override val navigator: AppViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is cast to FragmentBlockListBindingImpl here and again below, so the layout
        // the base class inflates must produce that binding, or the cast throws.
        ViewStateBinder.bindRecyclerAdapter((binding as FragmentBlockListBindingImpl).rvBlock, viewModel.contentList)
        // getDrawable can return null, and then the list simply gets no divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.shape_list_divider)?.let {
            val divider = DividerDecoration(it)
            (binding as FragmentBlockListBindingImpl).rvBlock.addItemDecoration(divider)
        }
        viewModel.titleBarModel.onBackEvent = { doBack(NavWrapper(findNavController(), viewModel)) }
    }

}
