package app.support

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import app.diff.ItemAdapter
import app.ui.binding.CardFormBinding
import app.ui.binding.EditFormBinding
import app.ui.binding.FragmentLoginResetPwBinding
import app.ui.binding.FormBinding
import app.ui.binding.FragmentLoginFindBinding
import jalvitro.mobile.ui.screen.login.signup.etCode
import jalvitro.mobile.ui.screen.login.signup.etPhoneNum
import jalvitro.mobile.ui.screen.login.signup.etPw

/*
 * The fields IndexedRunnable's keyboard kinds focus, under the names it reads, mapped to the views of
 * the bindings DataBinderMapperImpl gives those screens.
 */

/** The find form's first field, the name or id (kind 7). */
internal val FragmentLoginFindBinding.etNameOrId: AppCompatEditText
    get() = firstInput

/**
 * The find form's confirmation field (kind 8, posted once loading ends): the third field, the one
 * FindFragment also focuses with a delayed post.
 */
internal val FragmentLoginFindBinding.etConfirm: AppCompatEditText
    get() = thirdInput

/** The reset-password form's password field (kind 19; ResetPwFragment's etPw). */
internal val FragmentLoginResetPwBinding.passwordInput: AppCompatEditText
    get() = containerView

/**
 * The sign-up info step's name field (kind 21): phoneField, whose text listener reports the name
 * field's id to SignUpInfoViewModel.
 */
internal val FormBinding.etName: AppCompatEditText
    get() = phoneField

/** The sign-up phone step's phone number field (kind 22). */
internal val CardFormBinding.etPhone: AppCompatEditText
    get() = etPhoneNum

/** The sign-up phone step's SMS code field (kind 23). */
internal val CardFormBinding.etConfirm: AppCompatEditText
    get() = etCode

/** The sign-up password step's password field (kind 24). */
internal val EditFormBinding.passwordInput: AppCompatEditText
    get() = etPw

/** Redraws every item of a list adapter that is a RecyclerView adapter (kind 12). */
internal fun ItemAdapter.notifyDataSetChanged() {
    (this as? RecyclerView.Adapter<*>)?.notifyDataSetChanged()
}

/** The map screen's title bar (kind 28 sets the searched keyword as its title). */
internal val hospitalmap2.HospitalMapViewModel.toolbar: jalvitro.mobile.model.component.TitleBarModel
    get() = titleBarModel

/** The map screen's state, read through the flow holding it (kind 28). */
internal val <T> kotlinx.coroutines.flow.StateFlow<T>.flow: kotlinx.coroutines.flow.StateFlow<T>
    get() = this
