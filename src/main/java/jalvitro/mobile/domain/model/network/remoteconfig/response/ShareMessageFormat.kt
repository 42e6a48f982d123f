/*
 * Promotion share and invite format strings, keyed by string; the map may be null.
 */
package jalvitro.mobile.domain.model.network.remoteconfig.response

data class ShareMessageFormat(
    val promotions: Map<String, Promotion>?,
) {
    data class Promotion(
        val messageFormat: String,
        val inviteFormat: String,
    )
}
