package jalvitro.mobile.ui.screen.card

import app.dialog.EventBus as DialogEventBus
import app.dialog.MoveBack

/**
 * The agreement screen's event handler, built with a kind and its view model
 * (AgreementCardViewModel: `EventHandler(12, this)`). Kind 12 is the title bar's back event: it
 * closes the screen, as CardInfoViewModel.onBackClick (the in-build version of this screen) does.
 * No evidence beyond AgreementCardViewModel for other kinds: they do nothing.
 */
class AgreementCardEventHandler(val kind: Int, val viewModel: Any) : () -> Unit {
    override fun invoke() {
        if (kind == 12) DialogEventBus.post(MoveBack)
    }
}
