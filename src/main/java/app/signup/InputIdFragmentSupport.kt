package app.signup

import androidx.lifecycle.ViewModelProvider
import jalvitro.mobile.ui.screen.login.signup.InputIdFragment
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import kotlinx.coroutines.flow.SharedFlow

/**
 * The ID screen's view model for its collectors (InputIdFlowCollector, InputIdSecondCollector,
 * IdFragmentCollector): the same SignUpIdViewModel instance the fragment's `by viewModels()` holds
 * (same store, same default key).
 */
val InputIdFragment.viewModel: SignUpIdViewModel
    get() = ViewModelProvider(this)[SignUpIdViewModel::class.java]

/**
 * Destination ids the sign-up steps navigate to (ShowMessageCoroutine emits a navigation id onto
 * resendFlow; IdFragmentCollector kind 1 navigates to it).
 */
val SignUpIdViewModel.navigationFlow: SharedFlow<Int?>
    get() = resendFlowReadOnly

/** The sign-up bundle with the entered ID as its second field (IdFragmentCollector kind 1: copy(id = ...)). */
fun SignUpBundleModel.withId(id: String): SignUpBundleModel = copy(id = id)
