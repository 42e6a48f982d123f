package app.ui.binding

import androidx.databinding.ViewDataBinding
import app.confirm.PhoneVerifyViewModel
import app.member.profile.EmitCountryAction
import app.member.profile.ForeignUserInfoViewModel
import app.member.profile.InputChangeListener
import app.member.profile.SaveProfileAction
import jalvitro.mobile.custom.SelectionGroup
import jalvitro.mobile.domain.model.enums.RecaptchaActionType
import jalvitro.mobile.model.component.TitleBarModel

/*
 * What EditProfileBinding (the profile edit form) reads under the names of its version of the
 * screen.
 */

/** The included phone verification form (layout_phone_edittext; its binding is a RecaptchaFormBinding). */
typealias LayoutRecaptchaFormBinding = RecaptchaFormBinding

/** The reCAPTCHA action of the included form (variable 65). */
fun RecaptchaFormBinding.setRecaptchaType(type: RecaptchaActionType?) = setActionType(type)

/** The included form's phone verification model (variable 81). */
fun RecaptchaFormBinding.setViewModel(model: PhoneVerifyViewModel?) = setState(model)

/** The app bar's title bar model (variable 75; appbar_my's binding, AppbarMyBinding, and AppBarBinding). */
fun ViewDataBinding.setTitleBar(model: TitleBarModel?) {
    setVariable(75, model)
}

/** Selection changes of the group go to [listener] with the group and the button chosen. */
fun SelectionGroup.setOnToggleChangeListener(listener: InputChangeListener?) {
    onToggleChangeListener = listener?.let { { group, button -> it(group, button) } }
}

/** Text changes of the form's inputs (kind 1: by the input's id). */
val ForeignUserInfoViewModel.inputChangeListener: InputChangeListener
    get() = InputChangeListener(this, 1)

/** The sex selection (kind 2: the button chosen). */
val ForeignUserInfoViewModel.sexChangeListener: InputChangeListener
    get() = InputChangeListener(this, 2)

/**
 * The save button: sends the form's profile request (SaveProfileAction, the foreign member's info change,
 * MY_ChangeOverseaInfoButtonClick).
 */
suspend fun ForeignUserInfoViewModel.modifyProfile() {
    SaveProfileAction(this)()
}

/**
 * The phone row's button: with [open], sends the chosen country so the screen opens the country
 * choice, as the country row does. No evidence beyond EditProfileBinding.
 */
suspend fun ForeignUserInfoViewModel.getCountry(open: Boolean) {
    if (open) EmitCountryAction(this)()
}
