/*
 * Pairs a request holding a File and its MediaDomainType with a response whose JSON "payload" key
 * maps to an ImageUploadTemplate.
 */
package jalvitro.mobile.domain.model.media

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.ImageUploadTemplate
import java.io.File

object Images {

    data class RS(
        @SerializedName("payload")
        val payload : ImageUploadTemplate
    ) : BaseModel()

    data class RQ(
        @SerializedName("file")
        var files: File,
        @SerializedName("domainType")
        var domainType: MediaDomainType
    )
}
