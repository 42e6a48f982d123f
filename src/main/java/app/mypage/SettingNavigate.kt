package app.mypage

/**
 * Marker posted on the about screen's status channel once the preferred language is saved; the
 * settings screen answers it by showing the loading overlay while the app restarts its content.
 */
object SettingNavigate : SettingEvent()
