/*
 * Defines the Japanese language option, pairing a label resource id with Locale.JAPANESE.
 */
package app.language

import java.util.Locale

data object Japanese : LanguageOption(
    labelId = 2131363301,
    locale = Locale.JAPANESE
)
