package app.language

import jalvitro.mobile.R
import java.util.Locale

/**
 * Selected when the system language code is "zh", whatever the region.
 */
data object Chinese : LanguageOption(
    labelId = R.id.chinese_label,
    locale = Locale.CHINESE
)
