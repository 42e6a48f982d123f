/*
 * Video request sending file and category as plain strings; the response adds no fields of its
 * own.
 */
package jalvitro.mobile.domain.model.network.media

import jalvitro.mobile.domain.model.network.common.BaseModel

object Videos {

    class RS: BaseModel()

    class RQ(
        val file: String,
        val category: String
    )
}
