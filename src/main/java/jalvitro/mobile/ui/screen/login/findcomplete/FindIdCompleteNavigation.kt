package jalvitro.mobile.ui.screen.login.findcomplete

import androidx.navigation.fragment.findNavController
import app.card.ui.GoToPassword

/**
 * Opens the screen a navigation event of the screen's CardViewModel names: [GoToPassword] opens the
 * password screen with its arguments (the destination CardFormFragment.next opens for it); its jobs
 * post no other screen, and other events (the cleared-inputs state) need no navigation.
 */
internal fun FindIdCompleteFragment.navigateTo(screen: Any) {
    if (screen is GoToPassword) findNavController().navigate(2131363114, screen.bundle)
    // FindIdCompleteViewModel's signal after its error alert (Unit): back to the screen before.
    if (screen == Unit) findNavController().popBackStack()
}
