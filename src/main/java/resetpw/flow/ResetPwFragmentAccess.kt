package resetpw.flow

import androidx.fragment.app.viewModels
import androidx.databinding.ViewDataBinding
import app.ui.binding.FragmentLoginResetPwBinding
import jalvitro.mobile.ui.screen.login.resetpw.ResetPwFragment

// What the resetpw.flow collectors read from ResetPwFragment: its FormViewModel (the same instance
// the fragment's own `viewModels()` delegate gives, from the fragment's ViewModelStore), its binding
// and the two password fields of that binding (as ResetPwFragment names them).
// No evidence beyond CollectPw*Lambda and ResetPwCollector.
internal val ResetPwFragment.viewModel25: Lazy<FormViewModel> get() = viewModels<FormViewModel>()
internal val ResetPwFragment.binding2: ViewDataBinding get() = binding
internal val FragmentLoginResetPwBinding.etPw get() = containerView
internal val FragmentLoginResetPwBinding.etPwRe get() = secondaryView
