/*
 * Defines the English language option, pairing a label resource id with Locale.ENGLISH.
 */
package app.language

import java.util.Locale

data object English : LanguageOption(
    labelId = 2131363298,
    locale = Locale.ENGLISH
)
