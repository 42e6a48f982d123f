/*
 * Defines only an RS that extends BaseModel and wraps a PayloadMetas payload.
 */
package jalvitro.mobile.domain.model.network.setup

import jalvitro.mobile.domain.model.PayloadMetas
import jalvitro.mobile.domain.model.network.common.BaseModel

object Metas {
    class RS(
        val payload: PayloadMetas
    ) : BaseModel()
}
