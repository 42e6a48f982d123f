/*
 * Hosts the reply screen, whose work runs as three launcher blocks in the view lifecycle scope, so
 * each is cancelled when the view is destroyed. The toolbar's back button calls the view model's
 * navigateBack rather than the fragment's goBack.
 */
package jalvitro.mobile.ui.screen.my

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import app.mypage.ReplyFlowLauncher
import app.mypage.ReplySecondFlowLauncher
import app.mypage.ReplyViewLauncher
import app.mypage.ReplyViewModel

@AndroidEntryPoint
class MyReplyFragment :
    app.ui.HiltBaseFragment(layout = R.layout.fragment_my_reply) {

    val viewModel by viewModels<ReplyViewModel>()
    override val navigator get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch(block = ReplyViewLauncher(this))
        viewLifecycleOwner.lifecycleScope.launch(block = ReplyFlowLauncher(this))
        viewLifecycleOwner.lifecycleScope.launch(block = ReplySecondFlowLauncher(this))

        viewModel.titleBarModel.setOnBackEvent(viewModel::navigateBack)
    }
}
