/*
 * Pairs an attribution event key with a callback that receives a view and this same flow object.
 */
package jalvitro.mobile.model.login

import android.view.View
import androidx.annotation.Keep
import jalvitro.mobile.domain.attribution.AttributionKeys

@Keep
data class BeforeLoginFlow(
    val eventKey: AttributionKeys,
    val logEvent: (view: View, flow: BeforeLoginFlow) -> Unit,
)
