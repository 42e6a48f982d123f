/*
 * Launches the view model's onAction in viewModelScope, so it runs until the view model is
 * cleared.
 */
package app.mypage

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.ui.screen.my.ByeCertifyFragment
import kotlinx.coroutines.launch

fun ByeCertifyFragment.initByeCertify() {
    with(viewModel) {
        viewModelScope.launch { onAction() }
    }
}
