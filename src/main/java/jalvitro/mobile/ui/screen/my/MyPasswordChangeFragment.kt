package jalvitro.mobile.ui.screen.my

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import livedata.toLiveData
import mypage.PasswordChangeViewModel

@AndroidEntryPoint
class MyPasswordChangeFragment :
    BaseFragment(layoutResId = R.layout.fragment_sign_pw_reset) {

    override val viewModel by viewModels<PasswordChangeViewModel>()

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
        // Any emission leaves the screen; the emitted value is not checked.
        passwordViewModel.changeCompleted.observe(viewLifecycleOwner) { goBack() }
        passwordViewModel.toolbar.setOnBackEvent(this::goBack)
    }
}
