/*
 * Shows a notifications screen whose only wiring here sends the title bar's back event to doBack.
 * The fragment's NotificationViewModel also serves as navigator. The layout is fragment_my_noti,
 * inflated through the Hilt toolbar base class.
 */
package jalvitro.mobile.ui.screen.my

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.mypage.NotificationViewModel as NotificationsViewModel
import app.ui.AppViewModel
import app.ui.BaseToolbarFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R

@AndroidEntryPoint
class MyNotiFragment : app.ui.HiltToolbarFragment(R.layout.fragment_my_noti) {

    private val viewModel: NotificationsViewModel by viewModels()
    override val navigator: AppViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.titleBarModel.onBackEvent = { doBack(NavWrapper(findNavController(), viewModel)) }
    }

}
