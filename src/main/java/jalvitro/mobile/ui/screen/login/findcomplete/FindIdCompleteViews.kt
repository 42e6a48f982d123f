package jalvitro.mobile.ui.screen.login.findcomplete

import app.ui.binding.FragmentLoginFindIdCompleteBinding
import com.google.android.material.button.MaterialButton

/** The find-ID result screen's "find password" button: the form's one button. */
internal val FragmentLoginFindIdCompleteBinding.btnGoFindPw: MaterialButton
    get() = button
