/*
 * Image upload exchange: the request sends one File tagged with its MediaDomainType, and the
 * response wraps an upload template payload.
 */
package jalvitro.mobile.domain.model.network.media

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.ImageUploadTemplate

import java.io.File

object Images {

    data class RS(
        val payload: ImageUploadTemplate
    ): BaseModel()

    data class RQ(
        val files: File,
        val domainType: MediaDomainType
    )

}
