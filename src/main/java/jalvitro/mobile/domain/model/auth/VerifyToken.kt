/*
 * Neither class declares fields; RS carries only what BaseModel defines.
 */
package jalvitro.mobile.domain.model.auth

import jalvitro.mobile.domain.model.BaseModel

object VerifyToken {
    class RQ

    class RS : BaseModel()
}
