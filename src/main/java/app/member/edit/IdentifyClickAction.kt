/*
 * Implements Function0, so it can be passed wherever a plain () -> Unit callback is expected, such
 * as a dialog confirm handler. The case number is fixed at construction, so one instance always
 * takes the same branch.
 */
package app.member.edit
import jalvitro.mobile.R

import app.dialog.MoveAction
import app.dialog.EventBus as ClickActionHandler
import app.core.BundleFactory
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.identify.IdentifyRequestModel

/**
 * Click action of the edit screen. Case 0 tracks the click and opens identity
 * verification (DANAL); any other case calls
 * [MemberEditViewModel.emitLoginRequired].
 */
internal class IdentifyClickAction(
    private val viewModel: MemberEditViewModel,
    private val caseId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (caseId) {
            0 -> {
                viewModel.trackAttributionSession(AttributionKeys.MY_ChangeInfoWithVerifyClick)
                val iamport = IdentifyRequestModel(IdentifyRequestModel.PgType.DANAL)
                // Navigation is posted to the event bus, not performed here; the request model
                // travels in the bundle under the extra_identify_iamport key.
                ClickActionHandler.post(
                    MoveAction(
                        actionId = R.id.identify,
                        bundle = BundleFactory.of("extra_identify_iamport" to iamport),
                    ),
                )
            }
            else -> viewModel.emitLoginRequired()
        }
    }
}
