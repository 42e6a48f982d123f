package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.ThemeTemplate

/**
 * Theme[]
 */
data class PayloadTheme(
    val themes : List<ThemeTemplate>,
)
