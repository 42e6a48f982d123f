package jalvitro.mobile.ui.screen.login.signup

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.signup.SignUpViewModel
import app.ui.BaseStatefulFragment
import app.ui.binding.EditFormBinding
import app.ui.extensions.setFocus
import app.ui.extensions.setInputFilter
import app.ui.runOnNavigationEndIntent
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InputPwFragment: app.ui.HiltStatefulFragment(R.layout.fragment_sign_up_input_pw) {
    private val model: SignUpViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding as EditFormBinding) {
            appBar.setOnNavigationClick { requireActivity().onBackPressedDispatcher.onBackPressed() }

            vm = model

            // Focus is requested twice: once when the navigation transition ends and once after a
            // 100 ms delay.
            runOnNavigationEndIntent { etPw.setFocus() }

            etPw.postDelayed({
                etPw.setFocus()
            }, 100)

            // Both password fields share the same character filter.
            etPw.setInputFilter { !it.isWhitespace() }
            // The predicate is false for any whitespace character, such as a space or tab.
            etPwRe.setInputFilter { !it.isWhitespace() }
        }

        val scope = viewLifecycleOwner.lifecycleScope
        // Plain launch: these collectors are not gated on STARTED and run from view creation until
        // the view is destroyed.
        scope.launch {
            model.errorEvent.collect { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
        scope.launch {
            model.nextEvent.collect { findNavController().navigate(it) }
        }
        scope.launch {
            model.isPwVisible.collect {
                // A null transformation shows the text as typed; the password method masks it.
                (binding as EditFormBinding).etPw.transformationMethod = if (it) null else PasswordTransformationMethod.getInstance()
            }
        }
        scope.launch {
            model.isPwReVisible.collect {
                (binding as EditFormBinding).etPwRe.transformationMethod = if (it) null else PasswordTransformationMethod.getInstance()
            }
        }
    }

    /** The step's view model under the name the app.signup collectors use. */
    val signupViewModel: SignUpViewModel get() = model
}
