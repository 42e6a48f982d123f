/*
 * Runs the password change screen. Each edit of the current, new and confirm fields goes to the
 * view model's matching handler. Messages the view model posts appear as short toasts, and either
 * a completed change or the toolbar's back button closes the screen. Every observer is bound to
 * the view lifecycle, so none outlive the view.
 */
package jalvitro.mobile.ui.screen.my

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import livedata.toLiveData
import app.mypage.ChangePasswordViewModel as PasswordChangeViewModel
import app.mypage.currentPassword
import app.mypage.newPassword
import app.mypage.confirmPassword
import app.mypage.onCurrentPasswordChanged
import app.mypage.onNewPasswordChanged
import app.mypage.onConfirmPasswordChanged
import app.mypage.errorMessage
import app.mypage.changeCompleted
import app.mypage.toolbar

@AndroidEntryPoint
class MyPasswordChangeFragment :
    app.ui.HiltBaseFragment(layout = R.layout.fragment_my_password_change) {

    val viewModel by viewModels<PasswordChangeViewModel>()
    override val navigator get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val passwordViewModel = viewModel
        val owner = viewLifecycleOwner
        // 입력값이 바뀔 때마다 뷰모델에 전달해 검증한다.
        toLiveData(passwordViewModel.currentPassword).observe(owner) { passwordViewModel.onCurrentPasswordChanged(it) }
        toLiveData(passwordViewModel.newPassword).observe(owner) { passwordViewModel.onNewPasswordChanged(it) }
        toLiveData(passwordViewModel.confirmPassword).observe(owner) { passwordViewModel.onConfirmPasswordChanged(it) }
        passwordViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // The emitted value is ignored; any emission means the change is done.
        passwordViewModel.changeCompleted.observe(viewLifecycleOwner) { goBack() }
        passwordViewModel.toolbar.setOnBackEvent(this::goBack)
    }
}
