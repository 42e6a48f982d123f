/*
 * Pairs an empty RQ marker class with an RS that extends BaseModel and nests its list of
 * TextTemplate keywords in a Payload.
 */
package jalvitro.mobile.domain.model.network.search

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.TextTemplate

import java.util.ArrayList

object RecentKeywords {
    class RQ

    class RS(
        val payload: Payload
    ) : BaseModel() {
        data class Payload(
            val keywords: ArrayList<TextTemplate>
        )
    }
}
