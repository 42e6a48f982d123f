/*
 * Models notification config exchange: RQ may name one NotiConfigType, and RS nests a Payload
 * holding a result flag and a list of Config entries.
 */
package jalvitro.mobile.domain.model.network.notification

import jalvitro.mobile.domain.model.enums.NotiConfigType
import jalvitro.mobile.domain.model.network.common.BaseModel

import java.io.Serializable

object Configs {
    class RS(val payload: Payload) : BaseModel() {
        class Payload(val result: Boolean, val configs: List<Config>) {
            data class Config(
                val id: Int? = null,
                val code: NotiConfigType? = null,
                val value: String? = null
            ) : Serializable {
                /**
                 * Replaces the generated data class toString, so the printed name reads Configs
                 * rather than Config, with the fields in declaration order.
                 */
                override fun toString(): String {
                    return "Configs(id=$id, code=$code, value=$value)"
                }
            }
        }
    }

    class RQ(
        val configType: NotiConfigType? = null
    )
}
