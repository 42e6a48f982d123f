package jalvitro.mobile.model.login

import app.ui.actions.CallbackDispatcher
import jalvitro.mobile.domain.attribution.AttributionKeys

/**
 * A [BeforeLoginFlow] whose log step is a [CallbackDispatcher] (called with the clicked view and
 * the flow), as the web title bar binding builds it.
 */
fun BeforeLoginFlow(eventKey: AttributionKeys, dispatcher: CallbackDispatcher): BeforeLoginFlow =
    BeforeLoginFlow(eventKey) { view, flow -> dispatcher.invoke(view, flow) }
