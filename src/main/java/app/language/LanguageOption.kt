package app.language

import java.util.Locale

/**
 * A language the user can pick: the id of its label and the locale it selects.
 */
sealed class LanguageOption(
    val labelId: Int,
    val locale: Locale
)
