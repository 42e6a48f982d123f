package loginmethod

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.adapters.ClickDispatcher
import app.login2.LoginViewModel
import app.ui.binding.ButtonBinding
import app.ui.layout.BottomSheetBindingFragment
import jalvitro.mobile.R

/**
 * The "start with a different method" sheet StartFragment shows (ClickDispatcher kind 9). Its
 * button requests the SYSTEM (email/password) login on the start screen's LoginViewModel and
 * closes the sheet (ClickDispatcher kind 4).
 */
class LoginMethodBottomSheet : BottomSheetBindingFragment<ButtonBinding>(R.layout.bottom_dialog_login) {

    /** StartFragment's own LoginViewModel (the sheet lives in its child fragment manager). */
    val loginViewModel: LoginViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener(ClickDispatcher(this, 4))
    }
}
