/*
 * Pairs a share type with the URL to be shared.
 */
package jalvitro.mobile.domain.model.web

import jalvitro.mobile.domain.model.enums.WebShareType

data class ShareParams (
    val type: WebShareType,
    val url: String
)
