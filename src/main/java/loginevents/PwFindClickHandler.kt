package loginevents

import app.core.BundleFactory
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys

class PwFindClickHandler(private val viewModel: SystemLogInViewModel) {
    suspend operator fun invoke() {

        viewModel.logEvent(AttributionKeys.FIND_PwFindClick, forceLog = false)
        // Shares the action with the id-find handler; the title and the "pw" type key differ.
        viewModel.pwFindEvents.emit(R.id.action_to_pwFind to BundleFactory.createBundle(
            "title" to viewModel.resManager.getString2(R.string.find_psw),
            "bundle_key_type" to "pw"
        )
        )
    }
}
