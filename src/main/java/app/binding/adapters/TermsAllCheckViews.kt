package app.binding.adapters

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.ViewModelProvider
import app.signup.SignUpTermsViewModel
import app.ui.binding.FilterFormBinding
import jalvitro.mobile.ui.screen.login.signup.TermsFragment

// The sign-up terms screen's check boxes under the names ClickDispatcher kind 8 reads. TermsFragment
// treats the first box as select-all, the second to fifth as the required terms and the sixth as the
// optional one; the required four are named here in the binding's field order.

val FilterFormBinding.checkAll: AppCompatCheckBox get() = firstCheckBox

val FilterFormBinding.checkTerms: AppCompatCheckBox get() = secondCheckBox

val FilterFormBinding.checkPrivacy: AppCompatCheckBox get() = thirdCheckBox

val FilterFormBinding.checkAge: AppCompatCheckBox get() = fourthCheckBox

val FilterFormBinding.checkThirdParty: AppCompatCheckBox get() = fifthCheckBox

val FilterFormBinding.checkMarketing: AppCompatCheckBox get() = sixthCheckBox

/** The terms view model TermsFragment holds (same fragment-scoped instance as its `by viewModels()`). */
val TermsFragment.viewModel: SignUpTermsViewModel
    get() = ViewModelProvider(this)[SignUpTermsViewModel::class.java]

/**
 * Select-all was set to [checked]: the required terms follow it. [marketingChecked] (the optional
 * box, left as it is) has no state in the view model: no evidence beyond ClickDispatcher kind 8.
 */
@Suppress("UNUSED_PARAMETER")
fun SignUpTermsViewModel.onAllChecked(checked: Boolean, marketingChecked: Boolean) {
    onTermsCheckedChanged(checked)
}
