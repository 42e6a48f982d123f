/*
 * Loads the My Page model, makes sure it carries an invite banner and publishes it to liveEvent.
 * When the member summary exists, it also formats the counts into the UI state, marks the user as
 * logged in and applies the model.
 */
package app.ui.actions

import jalvitro.mobile.domain.model.template.BannerTemplate
import java.text.NumberFormat
import kotlinx.coroutines.flow.update

class MyPageInviteLoader(private val viewModel: MyPageViewModel) {
    suspend fun load() {
        // A failed or empty fetch returns before any state changes.
        val model = viewModel.myPageUseCase.fetch().getOrNull() ?: return

        if (model.inviteBanner != null) {
            viewModel.liveEvent.value = model
        } else {
            viewModel.liveEvent.value = model.copy(
                inviteBanner = BannerTemplate.defaultInviteBanner(viewModel.webviewUrlConfiguration.webFrontUrl.inviteFriends())
            )
        }

        // Without a member or a service summary the load stops here, after liveEvent is set but
        // before the UI state, the login state and applyMyPage.
        val member = model.member ?: return
        val summary = member.serviceSummary ?: return

        // point, couponCount and selsaDex use the default locale's grouping, so 12345 becomes
        // 12,345 in a US locale, while the two counts pass through unformatted.
        viewModel.uiState.update { state ->
            state.copy(
                NumberFormat.getNumberInstance().format(summary.point),
                NumberFormat.getNumberInstance().format(summary.couponCount),
                NumberFormat.getNumberInstance().format(summary.selsaDex),
                summary.cartProductCount,
                summary.ticketCount
            )
        }

        viewModel.updateLoginState(true)
        // Receives the fetched model, not the copy with the default banner that liveEvent may
        // hold.
        viewModel.applyMyPage(model)
    }
}
