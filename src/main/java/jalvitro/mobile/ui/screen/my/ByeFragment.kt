/*
 * Shows a screen with two lists, both fed by one MyPageViewModel that also acts as navigator. Once
 * the view exists, the binding's first list gets the checkable items and its second list the plain
 * items, both through ViewStateBinder. The title bar's back event calls doBack. Both lists need
 * the binding to be a WithdrawReasonsBinding, or the casts throw.
 */
package jalvitro.mobile.ui.screen.my

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.viewstate.ViewStateBinder
import app.mypage.MyPageViewModel
import app.ui.AppViewModel
import app.ui.BaseToolbarFragment
import app.ui.binding.WithdrawReasonsBinding
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R

/** The two lists of this screen's layout, held by the binding as its first and second list. */
private val WithdrawReasonsBinding.rvBye get() = firstList
private val WithdrawReasonsBinding.rvByeInfo get() = secondList

@AndroidEntryPoint
class ByeFragment : app.ui.HiltToolbarFragment(R.layout.fragment_bye) {

    private val viewModel: MyPageViewModel by viewModels()
    override val navigator: AppViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewStateBinder.bindRecyclerAdapter((binding as WithdrawReasonsBinding).rvBye, viewModel.checkableItems)
        ViewStateBinder.bindRecyclerAdapter((binding as WithdrawReasonsBinding).rvByeInfo, viewModel.items)
        viewModel.titleBar.onBackEvent = { doBack(NavWrapper(findNavController(), viewModel)) }
    }

}
