/*
 * Neither type declares fields, and RS adds nothing beyond BaseModel.
 */
package jalvitro.mobile.domain.model.network.auth

import jalvitro.mobile.domain.model.network.common.BaseModel

object VerifyToken {

    class RQ

    class RS : BaseModel()
}
