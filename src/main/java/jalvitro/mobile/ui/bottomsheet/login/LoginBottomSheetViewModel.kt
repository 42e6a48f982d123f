/*
 * Injectable login sheet view model that adds no state to BaseViewModel.
 */
package jalvitro.mobile.ui.bottomsheet.login

import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class LoginBottomSheetViewModel @Inject constructor() :
    BaseViewModel() {
}
