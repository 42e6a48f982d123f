/*
 * Gson-mapped banner response shapes: the JSON "payload" object is read into Payload, whose
 * "banners" array becomes a BannerTemplate list.
 */
package jalvitro.mobile.domain.model.banner

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.model.BaseModel

object Banners {

    /**
     * RQ has no fields.
     */
    class RQ

    class BannerRS(

        @SerializedName("payload")
        var payload: Payload

    ) : BaseModel() {

        class Payload(
            val banners: List<BannerTemplate>
        )

    }

}
