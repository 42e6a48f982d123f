/*
 * Logs a join click tagged with the SYSTEM sign-up type, then requests navigation to the join
 * screen with the saved sign-up data.
 */
package loginevents

import app.core.BundleFactory
import jalvitro.mobile.R
import app.ui.logAttributionEvent
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.SnsTypeProperty

class SystemJoinClickHandler(private val viewModel: SystemLogInViewModel) {
    suspend operator fun invoke() {

        viewModel.logAttributionEvent(
            AttributionKeys.JOIN_JoinClick,
            commonEventProperty = SnsTypeProperty("SYSTEM".uppercase())
        )
        // With no saved SignUpKey the argument is null; otherwise it is a copy whose provider is
        // "SYSTEM".
        viewModel.pwFindEvents.emit(
            R.id.action_to_Join to BundleFactory.createBundle(
                "SignUpKey" to viewModel.signUpBundle?.copy(provider = "SYSTEM")
            )
        )

    }
}
