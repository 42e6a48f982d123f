/*
 * Handles edits and checks on the change-password screen, one branch per kind: kind 0 takes a
 * Boolean, and kinds 1, 2 and the rest take the changed InputModel of the current, new and
 * confirmation fields. Each field branch resets or sets that field's filter state and then calls
 * updateSubmitEnabled so the submit button follows the latest states. When its Boolean is true,
 * kind 0 either blocks an unchanged password with a dialog or launches PasswordVerifier in
 * viewModelScope. When it is false, kind 0 marks the current field as ERROR and signals a toast.
 */
package app.mypage

import androidx.lifecycle.viewModelScope
import app.imagepicker.InputValidators
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.validate.ValidateType
import jalvitro.mobile.model.component.InputModel
import kotlinx.coroutines.launch

/**
 * kind picks the branch in invoke; any value other than 0, 1 or 2 falls to the confirmation-field
 * branch.
 */
class InputChangeHandler(
    private val kind: Int,
    private val viewModel: ChangePasswordViewModel
) : (Any?) -> Any {

    /** The order InputFormBinding builds it in: `new InputChangeHandler(model, 0)`. */
    constructor(viewModel: ChangePasswordViewModel, kind: Int) : this(kind, viewModel)

    /**
     * p1 is cast to the type its kind expects, so a mismatched argument throws ClassCastException;
     * the result is always Unit.
     */
    override fun invoke(p1: Any?): Any {
        val vm = viewModel
        when (kind) {
            0 -> { val n = p1 as Boolean;
                if (n) {
                    val t = vm.currentPasswordInput.value?.data
                    val s = vm.newPasswordInput.value?.data
                    // Equal values, including both fields being null, stop the change with a
                    // dialog instead of calling the server.
                    if (t == s) {
                        vm.showOneButtonDialog(
                            message = vm.resourceManager.getString(R.string.error_password_same_as_new),
                            onConfirm = { vm.onSamePasswordConfirmed() }
                        )
                    } else {
                        vm.viewModelScope.launch { PasswordVerifier(vm).invoke() }
                    }
                } else {
                    vm.currentPasswordInput.value?.state = Constants.FilterState.ERROR
                    // Writing Unit and then null leaves the toast signal back at null once it has
                    // fired.
                    vm.mutableToast.value = Unit; vm.mutableToast.value = null
                };  }
            1 -> { val f = p1 as InputModel;
                // Both branches reset the current field, so any edit clears an earlier error on
                // it.
                if (f.data.isEmpty()) {
                    vm.currentPasswordInput.value?.resetState()
                } else {
                    vm.currentPasswordInput.value?.resetState()
                };
                vm.updateSubmitEnabled() }
            2 -> { val j = p1 as InputModel;
                if (j.data.isEmpty()) {
                    vm.newPasswordInput.value?.resetState()
                } else {
                    // A password that passes the local rule is checked on the server as
                    // ValidateType.PASSWORD by PasswordValueValidator, launched in viewModelScope.
                    if (j.data.validPassword()) {
                        val type = ValidateType.PASSWORD
                        val data = j.data
                        val state = if (!data.isNullOrEmpty()) {
                            if (data.length < 1) Constants.FilterState.DEFAULT else Constants.FilterState.COMPLETE
                        } else {
                            Constants.FilterState.DEFAULT
                        }
                        when (state) {
                            Constants.FilterState.COMPLETE ->
                                vm.viewModelScope.launch { PasswordValueValidator(vm, type, j, null).invoke() }
                            else -> j.setState(Constants.FilterState.DEFAULT)
                        }
                    } else {
                        // A password that fails the local rule gives the new field the
                        // rule-mismatch error message.
                        vm.newPasswordInput.value?.showErrorIfNotEmpty(
                            vm.resourceManager.getString(R.string.error_password_rule_mismatch)
                        )
                    }
                };
                vm.updateSubmitEnabled() }
            else -> { val c = p1 as InputModel;
                if (c.data.isEmpty()) {
                    vm.redundantPasswordInput.value?.resetState()
                } else {
                    // Confirmation is COMPLETE only when it exactly equals the new field's text;
                    // for example, new "abc1!" with confirm "abc1" sets ERROR with the mismatch
                    // message.
                    if (vm.newPasswordInput.value?.data == c.data) {
                        c.setState(Constants.FilterState.COMPLETE)
                    } else {
                        c.setState(
                            Constants.FilterState.ERROR,
                            vm.resourceManager.getString(R.string.error_password_mismatch)
                        )
                    }
                };
                vm.updateSubmitEnabled() }
        }
        return Unit
    }
}

/** The local password rule (letters, digits and a symbol; no emoji) of the other password screens. */
private fun String.validPassword() = InputValidators.isValidPassword(this)

/** Back to DEFAULT with no message, as ChangePasswordViewModel.resetState does. */
private fun InputModel.resetState() = setState(Constants.FilterState.DEFAULT)

private fun InputModel.showErrorIfNotEmpty(errorMessage: String) = InputValidators.showErrorIfNotEmpty(this, errorMessage)

/** The confirmation field (third input) under the name kind 3 reads. */
private val ChangePasswordViewModel.redundantPasswordInput get() = confirmPasswordInput

/**
 * OK on the "new password equals current" dialog: SwitchAction kind 2, the one ChangePasswordViewModel
 * action no other site builds, signals navigation and resets the new and confirmation inputs.
 */
private fun ChangePasswordViewModel.onSamePasswordConfirmed() {
    SwitchAction(this, 2)()
}
