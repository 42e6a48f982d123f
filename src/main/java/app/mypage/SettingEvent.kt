package app.mypage

/**
 * One-off event of the settings screen, such as LanguageBottomsheetArgs for opening the
 * language bottom sheet: a marker, as the screen's handler (SettingClickHandler) takes it.
 */
abstract class SettingEvent : BaseMarker()
