package app.compat

import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.R

/** Opens the cash refund screen, as the cash deeplink of type "REFUND" asks for (beside [TorteNixLauncher]). */
object RequestRefundLauncher {
    fun launch() {
        EventBus.post(MoveAction(R.id.action_setting_cash_refund_to_account))
    }
}
