package app.signup

import androidx.core.view.isVisible
import app.form.FormState
import app.ui.binding.EditFormBinding
import jalvitro.mobile.ui.screen.login.signup.InputPwFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to one of the password step's field states (PwSecondStartedCollector: kind 2, the password;
 * PwThirdStartedCollector: kind 3, its confirmation): the field's clear icon shows while the field
 * holds text. No evidence beyond those two launchers for the reaction itself.
 */
class LambdaCollector(
    private val fragment: InputPwFragment,
    private val kind: Int,
) : FlowCollector<FormState> {
    override suspend fun emit(value: FormState) {
        val binding = fragment.getBinding2() as EditFormBinding
        when (kind) {
            2 -> binding.nameClearIcon.isVisible = value.text.isNotEmpty()
            else -> binding.emailClearIcon.isVisible = value.text.isNotEmpty()
        }
    }
}
