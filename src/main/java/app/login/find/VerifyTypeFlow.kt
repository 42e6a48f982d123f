/*
 * Maps each value emitted by an upstream flow to a verify type or a display string and forwards it
 * downstream, with kind choosing the mapping.
 */
package app.login.find

import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps the find type ("id" or password) to a derived value and
 * passes it on to [downstream]; [kind] selects which mapping is applied.
 */
class VerifyTypeFlow(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: FindViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 ignores the incoming value and reads typeState instead. It maps "id" to
            // AUTH_RECOVER_ID and anything else to AUTH_RECOVER_PASSWORD.
            0 -> {
                downstream.emit(
                    if (viewModel.typeState.value == "id") {
                        Constants.VerifyType.AUTH_RECOVER_ID
                    } else {
                        Constants.VerifyType.AUTH_RECOVER_PASSWORD
                    }
                )
            }
            1 -> {
                downstream.emit(
                    if (value == "id") {
                        viewModel.resManager.getString(R.string.id_find)
                    } else {
                        viewModel.resManager.getString(R.string.password_find)
                    }
                )
            }
            else -> {
                downstream.emit(
                    if (value == "id") {
                        viewModel.resManager.getString(R.string.please_enter_email_in_id)
                    } else {
                        viewModel.resManager.getString(R.string.please_enter_id_email_in_pw)
                    }
                )
            }
        }
    }
}
