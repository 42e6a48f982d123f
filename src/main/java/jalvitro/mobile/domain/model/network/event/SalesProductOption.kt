/*
 * Pairs an option id with its event categories and sales product templates, and nests RS, which
 * wraps an event option payload map as a BaseModel response.
 */
package jalvitro.mobile.domain.model.network.event

import jalvitro.mobile.domain.model.PayloadEventOptionMap
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import jalvitro.mobile.domain.model.ui.event.EventCategory

data class SalesProductOption(
        val id: Long,
        val categories: Set<EventCategory>,
        val events: List<SalesProductTemplate>
) {
    data class RS(val payload: PayloadEventOptionMap) : BaseModel()
}
