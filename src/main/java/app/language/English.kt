package app.language

import jalvitro.mobile.R
import java.util.Locale

/**
 * Selected for "en" and for any language without its own option.
 */
data object English : LanguageOption(
    labelId = R.id.english_label,
    locale = Locale.ENGLISH
)
