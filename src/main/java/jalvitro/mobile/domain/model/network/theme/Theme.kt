/*
 * A theme-list request keyed by type, and a response whose payload holds the themes alongside a
 * PageableTemplate.
 */
package jalvitro.mobile.domain.model.network.theme

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.ThemeTemplate

object Theme {
    /**
     * next defaults to null, so a request can be built from type alone.
     */
    data class RQ(
        val type: String,
        val next: String? = null,
    )

    class RS(
        val payload: Payload,
    ) : BaseModel() {
        data class Payload(
            val themes: List<ThemeTemplate>,
            val pageable: PageableTemplate
        )
    }
}
