package app.compat

import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.R

/**
 * Opens the cash (TorteNix) list screen, as the cash deeplinks and the my page's cash count ask for:
 * through the menu graph's action to it (the main root navigates move actions by their action).
 */
object TorteNixLauncher {
    fun launch() {
        EventBus.post(MoveAction(R.id.action_setting_cash_refund_to_mycash))
    }
}
