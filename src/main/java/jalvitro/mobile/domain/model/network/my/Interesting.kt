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
            // If places is null the chain is null, so this returns false whatever skins and
            // troubles hold.
            return !places
                ?.plus(skins)
                ?.plus(troubles)
                .isNullOrEmpty()
        }
    }
}
