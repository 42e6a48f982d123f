package app.language

import jalvitro.mobile.R
import java.util.Locale

/**
 * Selected when the system language code is "ja", whatever the region.
 */
data object Japanese : LanguageOption(
    labelId = R.id.japanese_label,
    locale = Locale.JAPANESE
)
