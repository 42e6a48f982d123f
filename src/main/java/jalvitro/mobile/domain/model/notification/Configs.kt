/*
 * Groups a request that carries an optional NotiConfigType with a Gson-mapped response whose
 * payload holds a result flag and a list of config entries keyed by type code.
 */
package jalvitro.mobile.domain.model.notification

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.enums.NotiConfigType

import java.io.Serializable

object Configs {

    class RQ(var configType: NotiConfigType? = null)

    class RS(
        @SerializedName("payload")
        var payload: Payload
    ) : BaseModel() {

        class Payload(
            @SerializedName("result")
            var result: Boolean,
            @SerializedName("configs")
            var configs: List<Config>
        ) {
            /**
             * Every field defaults to null, so a JSON entry that lacks a key leaves that field
             * null.
             */
            data class Config(
                @SerializedName("id")
                var id: Int? = null,
                @SerializedName("code")
                var code: NotiConfigType? = null,
                @SerializedName("value")
                var value: String? = null
            ) : Serializable {
                /**
                 * Replaces the data-class toString and prints the label Configs rather than
                 * Config.
                 */
                override fun toString(): String {
                    return "Configs(id=$id, code=$code, value=$value)"
                }
            }
        }
    }
}
