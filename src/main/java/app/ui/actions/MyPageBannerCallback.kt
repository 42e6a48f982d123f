package app.ui.actions

import app.dialog.EventBus
import app.dialog.ItemEvent
import jalvitro.mobile.domain.model.ui.my.MyPageUiState
import kotlinx.coroutines.flow.StateFlow

/**
 * A my-page banner's link needs a login (MyPageViewModel.openBanner hands this to the link
 * routing): the login entry is opened the way the page's own login item does it
 * (MyPageMenuHandler kind 17 posts ItemEvent). [uiState] is the page state at the time of the
 * tap (no evidence of more use beyond MyPageViewModel.openBanner).
 */
class MyPageBannerCallback(val uiState: StateFlow<MyPageUiState>) : () -> Unit {
    override fun invoke() {
        EventBus.post(ItemEvent)
    }
}
