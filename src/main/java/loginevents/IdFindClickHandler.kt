/*
 * Records an ID-find click for attribution, then asks the screen to navigate to the find-account
 * destination.
 */
package loginevents

import app.core.BundleFactory
import jalvitro.mobile.R
import app.ui.logAttributionEvent
import jalvitro.mobile.domain.attribution.AttributionKeys

class IdFindClickHandler(private val viewModel: SystemLogInViewModel) {
    suspend operator fun invoke() {
        viewModel.logAttributionEvent(AttributionKeys.FIND_IdFindClick, trackingTagTyped = false)
        // This uses the same destination as password find; only the title and the
        // "bundle_key_type" value "id" differ.
        viewModel.pwFindEvents.emit(R.id.action_to_pwFind to BundleFactory.createBundle(
            "title" to viewModel.resManager.getString(R.string.find_id),
            "bundle_key_type" to "id"
        )
        )
    }
}
