package app.mypage

/**
 * One-off event of the settings screen, such as LanguageBottomsheetArgs for opening the
 * language bottom sheet.
 */
abstract class SettingEvent
