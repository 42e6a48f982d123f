/*
 * Defines the Korean language option, pairing a label resource id with Locale.KOREAN.
 */
package app.language

import java.util.Locale

data object Korean : LanguageOption(
    labelId = 2131363302,
    locale = Locale.KOREAN
)
