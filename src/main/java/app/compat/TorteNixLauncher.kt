package app.compat

import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.R

/** Opens the cash (TorteNix) list screen, as the cash deeplinks ask for. */
object TorteNixLauncher {
    fun launch() {
        EventBus.post(MoveAction(R.id.torteNixFragment))
    }
}
