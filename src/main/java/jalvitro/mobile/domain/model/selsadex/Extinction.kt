package jalvitro.mobile.domain.model.selsadex

import jalvitro.mobile.domain.model.BaseModel

object Extinction {
    /**
     * No SerializedName here, so Gson matches the keys payload and selsaDex by property name.
     */
    class RS(
        var payload: SelsaDexPayload
    ) : BaseModel() {
        class SelsaDexPayload(val selsaDex: Int)
    }
}
