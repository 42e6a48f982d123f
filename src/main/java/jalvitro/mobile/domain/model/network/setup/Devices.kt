/*
 * RQ holds two non-null strings, pushToken and appsflyerId, and RS extends BaseModel and wraps a
 * PayloadResult.
 */
package jalvitro.mobile.domain.model.network.setup

import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.network.common.BaseModel

object Devices {
    class RQ(
        val pushToken: String,
        val appsflyerId: String
    )

    class RS(
        val payload: PayloadResult
    ) : BaseModel()
}
