/*
 * Defines only an RS that extends BaseModel, and its Payload bundles a load flag, splash, version,
 * notice list and config templates.
 */
package jalvitro.mobile.domain.model.network.setup

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.AppConfigTemplate
import jalvitro.mobile.domain.model.template.AppVersionTemplate
import jalvitro.mobile.domain.model.template.NoticeTemplate
import jalvitro.mobile.domain.model.template.SplashTemplate

object Initializations {
    class RS(
        val payload: Payload
    ) : BaseModel() {
        /**
         * All five fields are non-null, and notices is a read-only List, so it may be empty but
         * never null.
         */
        data class Payload(
            val appLoad: Boolean,
            val splash: SplashTemplate,
            val appVersion: AppVersionTemplate,
            val notices: List<NoticeTemplate>,
            val appConfig: AppConfigTemplate
        )
    }
}
