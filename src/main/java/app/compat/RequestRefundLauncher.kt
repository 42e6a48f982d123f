package app.compat

import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.R

/** Opens the cash refund request (RequestRefundFragment; no evidence beyond this name and its "extra_refresh" listener, which the account step answers), as the cash deeplink of type "REFUND" asks for (beside [TorteNixLauncher]). */
object RequestRefundLauncher {
    fun launch() {
        EventBus.post(MoveAction(R.id.action_to_request_refund))
    }
}
