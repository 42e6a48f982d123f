/*
 * Runs the new-password screen. It binds FormViewModel to the layout, limits both password fields
 * to ASCII input, and raises the keyboard on the first field. Its work runs in four coroutines in
 * the view lifecycle scope: three call suspend functions on the view model, and one collects
 * loginEventsFlow to open the log-in screen. Going back first reports the result to the view
 * model, then pops.
 */
package jalvitro.mobile.ui.screen.login.resetpw

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.BaseStatefulFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentLoginResetPwBinding as EditFormBinding
import app.explore.setOnBackClick
import app.explore.popBackStack
import extensions.filterSingleByte
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import resetpw.flow.FormViewModel

/** The new-password field and its confirmation field of this screen's binding. */
private val EditFormBinding.etPw get() = containerView
private val EditFormBinding.etPwRe get() = secondaryView

/**
 * 신규 비밀번호를 설정하는 Fragment.
 */
@AndroidEntryPoint
class ResetPwFragment : app.ui.HiltStatefulFragment(R.layout.fragment_login_reset_pw) {

    private val viewModel : FormViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as EditFormBinding).apply {
            // Inside apply, viewModel names the binding's property, so the fragment's own view
            // model has to be qualified with this@ResetPwFragment.
            viewModel = this@ResetPwFragment.viewModel

            navigator.setOnBackClick {
                this@ResetPwFragment.viewModel.onResetPwResult()
                navigator.popBackStack()
            }

            // The predicate keeps only characters whose code is below 0x80, which is ASCII. The
            // confirmation field gets the same rule so that both fields accept the same
            // characters.
            etPw.filterSingleByte { char -> char.code < 0x80 }
            etPwRe.filterSingleByte { char -> char.code < 0x80 }

            etPw.postDelayed({
                etPw.requestFocus()

                val inputMethodManager = etPw.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(etPw, InputMethodManager.SHOW_IMPLICIT)
            }, 100L)

            viewLifecycleOwner.lifecycleScope.apply {
                launch { this@ResetPwFragment.viewModel.setResetPwState() }
                launch { this@ResetPwFragment.viewModel.setResetPwFlow() }
                launch { this@ResetPwFragment.viewModel.operateResultFlow() }
                // After the success dialog the form asks for the log-in (emitLoginRequired), as the navigator's own events do.
                launch { this@ResetPwFragment.viewModel.loginEventsFlow.collect { navigator.navigateToLogin() } }
            }
        }
    }
}
