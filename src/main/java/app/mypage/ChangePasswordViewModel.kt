/*
 * Holds the state of a change-password form: a title bar, three bound input models, a submit flag,
 * and throttled navigation and toast events. updateSubmitEnabled recomputes the submit flag from
 * the three inputs, and resetState puts an input back into the DEFAULT filter state that the flag
 * depends on.
 */
package app.mypage
import jalvitro.mobile.R

import androidx.lifecycle.MutableLiveData
import app.common.LocalizedStringResolver
import app.imagepicker.ThrottledLiveData
import app.input.ObservableLiveData
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import app.ui.actions.CallbackDispatcher
import app.usecase.AccountRepositoryUseCase
import app.usecase.ChangePasswordUseCase
import app.usecase.RawValidateUseCase
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.model.component.InputModel
import jalvitro.mobile.model.component.TitleBarModel

class ChangePasswordViewModel(
    private val changePasswordUseCase: ChangePasswordUseCase,
    val verifyPasswordUseCase: AccountRepositoryUseCase,
    val validateUseCase: RawValidateUseCase,
    val resourceManager: LocalizedStringResolver,
    private val pref: UserSession
) : AppViewModel() {

    @JvmField
    val titleBar = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.common_change_password))
    }
    @JvmField
    val currentPasswordInput = ObservableLiveData<InputModel>().apply { bindObservable(InputModel()) }
    @JvmField
    val newPasswordInput = ObservableLiveData<InputModel>().apply { bindObservable(InputModel()) }
    @JvmField
    val confirmPasswordInput = ObservableLiveData<InputModel>().apply { bindObservable(InputModel()) }
    @JvmField
    val isSubmitEnabled = MutableLiveData(false)

    /**
     * navigation is the same instance as mutableNavigation, exposed under a second name; toast
     * pairs with mutableToast the same way.
     */
    val mutableNavigation = ThrottledLiveData<Unit>()
    val navigation: ThrottledLiveData<Unit> = mutableNavigation

    val mutableToast = ThrottledLiveData<Unit>()
    val toast: ThrottledLiveData<Unit> = mutableToast

    val callbackDispatcher = CallbackDispatcher(this, 8)
    // InputFormBinding reads the text watcher of its three inputs under this name.
    @JvmField
    val passwordWatcher: CallbackDispatcher = callbackDispatcher
    // PasswordVerifier reads the auth repository (the same AuthRepository both use cases hold) and
    // the token store under these names.
    val authUseCase get() = verifyPasswordUseCase
    val tokenStore get() = pref

    fun updateSubmitEnabled() {
        // True only when the current password input is in DEFAULT state, the new password is
        // non-empty and the confirmation equals it. For example, with current in DEFAULT state,
        // new "abc" and confirm "abc", the flag is true; a null new-password model gives false
        // because its data counts as null or empty.
        isSubmitEnabled.value =
            currentPasswordInput.value?.state == Constants.FilterState.DEFAULT &&
                !newPasswordInput.value?.data.isNullOrEmpty() &&
                newPasswordInput.value?.data == confirmPasswordInput.value?.data
    }

    /**
     * Returns the given model to DEFAULT, the state updateSubmitEnabled requires of the current
     * password input.
     */
    fun resetState(model: InputModel) {
        model.setState(Constants.FilterState.DEFAULT)
    }
}
