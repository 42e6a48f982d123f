/*
 * Holds the browser response model, which has a BaseModel status and a payload wrapping the list
 * of browser templates.
 */
package jalvitro.mobile.domain.model.network.browser

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.BrowserTemplate

object Browser {
    class RS(
        val payload: Payload
    ) : BaseModel() {
        class Payload (
            val templates: List<BrowserTemplate>
        )
    }
}
