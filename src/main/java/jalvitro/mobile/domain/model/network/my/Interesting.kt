package jalvitro.mobile.domain.model.network.my

import jalvitro.mobile.domain.model.PayloadInterestingMap
import jalvitro.mobile.domain.model.PayloadMyInterestingMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object Interesting {
    class MyRS(
        val payload: PayloadMyInterestingMap
    ) : BaseModel()

    class RS(
        val payload: PayloadInterestingMap
    ) : BaseModel()

    data class RQ(
        val places: List<String>?,
        val skins: List<String>?,
        val troubles: List<String>?
    ) {
        fun isNotEmpty(): Boolean {
            // Missing lists count as empty, so a selection in any of places, skins or
            // troubles makes the request non-empty.
            return !places.orEmpty()
                .plus(skins.orEmpty())
                .plus(troubles.orEmpty())
                .isNullOrEmpty()
        }
    }
}
