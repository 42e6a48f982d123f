package reservation

import app.logging.Logger2
import app.ui.layout.ItemClickListener

/**
 * Listener of the hospital map sheet opened from the reservations-by-hospital list
 * (ReservationHospitalClickHandler, built with kind 20): the sheet reports its confirm (true) or
 * cancel (false) and dismisses itself (LambdaDispatcher kind 2). The list takes no further action
 * on the answer; it is only logged: no evidence beyond ReservationHospitalClickHandler.
 */
class HospitalMapSheetListener(private val kind: Int) : ItemClickListener {
    override fun onItemClick(item: Any?) {
        Logger2.debug("hospital map sheet", kind, item)
    }
}
