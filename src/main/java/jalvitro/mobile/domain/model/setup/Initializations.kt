/*
 * Describes the Gson-mapped response of an initialization call. RS extends BaseModel and nests a
 * Payload that groups the appLoad flag with the splash, appVersion, notices and appConfig
 * templates, each read from the JSON key of the same name.
 */
package jalvitro.mobile.domain.model.setup

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.AppConfigTemplate
import jalvitro.mobile.domain.model.AppVersionTemplate
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.NoticeTemplate
import jalvitro.mobile.domain.model.template.SplashTemplate
object Initializations {

    class RS(
        @SerializedName("payload") var payload: Payload
    ) : BaseModel() {

        /**
         * Gson sets these fields reflectively, so a key missing from the JSON can leave a non-null
         * Kotlin property holding null at runtime.
         */
        data class Payload(
            @SerializedName("appLoad") val appLoad: Boolean,
            @SerializedName("splash") val splash: SplashTemplate,
            @SerializedName("appVersion") val appVersion: AppVersionTemplate,
            @SerializedName("notices") val notices: List<NoticeTemplate>,
            @SerializedName("appConfig") val appConfig: AppConfigTemplate
        )
    }
}
