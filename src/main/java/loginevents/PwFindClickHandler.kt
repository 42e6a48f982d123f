/*
 * Records a password-find click for attribution, then emits a navigation request to the find
 * destination.
 */
package loginevents

import app.core.BundleFactory
import jalvitro.mobile.R
import app.ui.logAttributionEvent
import jalvitro.mobile.domain.attribution.AttributionKeys

class PwFindClickHandler(private val viewModel: SystemLogInViewModel) {
    suspend operator fun invoke() {

        viewModel.logAttributionEvent(AttributionKeys.FIND_PwFindClick, trackingTagTyped = false)
        // The flow has no buffer, so without a collector the request is dropped.
        viewModel.pwFindEvents.emit(R.id.action_to_pwFind to BundleFactory.createBundle(
            "title" to viewModel.resManager.getString(R.string.find_psw),
            "bundle_key_type" to "pw"
        )
        )
    }
}
