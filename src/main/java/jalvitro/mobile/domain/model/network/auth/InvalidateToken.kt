/*
 * Declares an empty request and a response holding only BaseModel's fields.
 */
package jalvitro.mobile.domain.model.network.auth

import jalvitro.mobile.domain.model.network.common.BaseModel

object InvalidateToken {
    class RQ

    class RS : BaseModel()
}
