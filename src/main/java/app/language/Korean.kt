package app.language

import jalvitro.mobile.R
import java.util.Locale

/**
 * Selected when the system language code is "ko", whatever the region.
 */
data object Korean : LanguageOption(
    labelId = R.id.korean_label,
    locale = Locale.KOREAN
)
