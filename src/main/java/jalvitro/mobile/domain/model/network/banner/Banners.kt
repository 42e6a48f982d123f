/*
 * Holds the banner request and response models; the response carries its status through BaseModel
 * and wraps the banner list in a payload.
 */
package jalvitro.mobile.domain.model.network.banner

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.BannerTemplate

object Banners {

    class RQ(

    )

    class BannerRS (
        val payload: Payload
    ) : BaseModel() {
        class Payload(
            val banners: List<BannerTemplate>
        )
    }
}
