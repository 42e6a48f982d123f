/*
 * Pairs share text with a URL string, and maps a BaseModel response whose payload nests a
 * UrlTemplate under url.
 */
package jalvitro.mobile.domain.model.share

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.UrlTemplate
object Share {

    /**
     * Unlike RS it carries no SerializedName annotations, so under Gson its property names would
     * serve as keys.
     */
    data class ShareComposition(
        val shareText: String,
        val url: String
    )

    data class RS(
        @SerializedName("payload") var payload: Url
    ) : BaseModel() {
        data class Url(
            @SerializedName("url") val url: UrlTemplate
        )
    }
}
