package app.mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import jalvitro.mobile.R
import jalvitro.mobile.model.component.InputModel
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.Flow

/*
 * The names MyPasswordChangeFragment reads on its view model, mapped onto ChangePasswordViewModel
 * (the model InputFormBinding binds for fragment_my_password_change). The inputs are validated by
 * the binding's passwordWatcher; a change seen by the screen only recomputes whether submit is enabled.
 */

/** The current-password input; emits again whenever the input model changes. */
val ChangePasswordViewModel.currentPassword: Flow<InputModel> get() = currentPasswordInput.asFlow()

/** The new-password input; emits again whenever the input model changes. */
val ChangePasswordViewModel.newPassword: Flow<InputModel> get() = newPasswordInput.asFlow()

/** The confirmation input; emits again whenever the input model changes. */
val ChangePasswordViewModel.confirmPassword: Flow<InputModel> get() = confirmPasswordInput.asFlow()

fun ChangePasswordViewModel.onCurrentPasswordChanged(model: InputModel) = updateSubmitEnabled()

fun ChangePasswordViewModel.onNewPasswordChanged(model: InputModel) = updateSubmitEnabled()

fun ChangePasswordViewModel.onConfirmPasswordChanged(model: InputModel) = updateSubmitEnabled()

/**
 * The message for [ChangePasswordViewModel.toast]: it fires when the current password was refused
 * (InputChangeHandler kind 0 with false), so it carries the "password incorrect" text; the null
 * that resets the toast flag is skipped.
 */
val ChangePasswordViewModel.errorMessage: LiveData<String>
    get() = MediatorLiveData<String>().apply {
        addSource(toast) { if (it != null) value = resourceManager.getString(R.string.mypage_alert_password_incorrect) }
    }

/** Signalled once the new password is saved (SwitchAction kind 2 sets navigation). */
val ChangePasswordViewModel.changeCompleted: LiveData<Unit> get() = navigation

/** The screen's title bar. */
val ChangePasswordViewModel.toolbar: TitleBarModel get() = titleBar
