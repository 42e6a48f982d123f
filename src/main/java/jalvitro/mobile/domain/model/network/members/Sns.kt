/*
 * Empty request type and a response carrying only what BaseModel defines.
 */
package jalvitro.mobile.domain.model.network.members

import androidx.annotation.Keep
import jalvitro.mobile.domain.model.network.common.BaseModel

object Sns {
    @Keep
    class RQ()


    @Keep
    class RS(
    ) : BaseModel()
}
