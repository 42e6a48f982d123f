/*
 * Runs the sign-up ID step. It binds the sign-up ID view model, restricts the ID field to ASCII
 * without whitespace, and focuses the field with the keyboard shown. Two objects built from this
 * fragment, a start collector and a start observer, run as separate coroutines in the view
 * lifecycle scope, so both stop with the view.
 */
package jalvitro.mobile.ui.screen.login.signup

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.BaseStatefulFragment
import app.explore.setOnBackClick
import app.explore.popBackStack
import base.onKeyboardHidden as observeKeyboard
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentSignUpInputIdBinding as InputFormBinding
import extensions.filterSingleByte
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import app.signup.SignUpIdViewModel as InputIdViewModel

/**
 * 회원가입 시 아이디를 입력하는 화면.
 */
@AndroidEntryPoint
class InputIdFragment : app.ui.HiltStatefulFragment(R.layout.fragment_sign_up_input_id) {

    private val viewModel : InputIdViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as InputFormBinding).apply {
            navigator.setOnBackClick {
                // initFormState is called before the pop, so the reset happens while this screen
                // still holds the view model.
                this@InputIdFragment.viewModel.initFormState()
                navigator.popBackStack()
            }

            viewModel = this@InputIdFragment.viewModel

            observeKeyboard({ etId.clearFocus() })

            etId.postDelayed({
                // Focus is requested only when the field lacks it, so focus gained during the 100
                // ms delay is left alone.
                if (!etId.hasFocus()) etId.requestFocus()

                val inputMethodManager = etId.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(etId, InputMethodManager.SHOW_IMPLICIT)
            }, 100L)

            etId.filterSingleByte { char -> char.code < 0x80 && !char.isWhitespace() }

            viewLifecycleOwner.lifecycleScope.apply {
                launch { app.signup.InputIdStartCollector(this@InputIdFragment)() }
                launch { app.signup.InputIdStartObserver(this@InputIdFragment)() }
            }
        }
    }
}
