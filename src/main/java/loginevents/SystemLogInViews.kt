package loginevents

import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ViewDataBinding
import app.ui.binding.PasscodeLoginBinding

// fragment_login's binding (DataBinderMapperImpl: PasscodeLoginBinding): its id field (etID, the
// view model's idFieldState) and password field (etPW, pwFieldState) under the names the
// SystemLogInEventHandler reads.
internal val ViewDataBinding.etId: AppCompatEditText get() = (this as PasscodeLoginBinding).passcodeInput
internal val ViewDataBinding.etPw: AppCompatEditText get() = (this as PasscodeLoginBinding).passwordInput
