/*
 * Defines the Chinese language option, pairing a label resource id with Locale.CHINESE.
 */
package app.language

import java.util.Locale

data object Chinese : LanguageOption(
    labelId = 2131363297,
    locale = Locale.CHINESE
)
