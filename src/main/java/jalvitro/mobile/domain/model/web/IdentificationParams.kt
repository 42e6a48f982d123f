/*
 * Wraps a single identification type, which may be null.
 */
package jalvitro.mobile.domain.model.web

import jalvitro.mobile.domain.model.enums.IdentificationType

data class IdentificationParams(
    val type: IdentificationType?,
)
