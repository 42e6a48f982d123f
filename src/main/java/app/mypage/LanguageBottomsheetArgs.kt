/*
 * Carries the current language as a setting event, with a toString label that drops the Args
 * suffix.
 */
package app.mypage

data class LanguageBottomsheetArgs(
    @JvmField
    val currentLanguage: String
) : SettingEvent() {
    override fun toString(): String = "LanguageBottomsheet(currentLanguage=$currentLanguage)"
}
