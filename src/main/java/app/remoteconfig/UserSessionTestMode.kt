package app.remoteconfig

/**
 * Whether the web screen shows its developer test chips: test mode is on while developer mode is.
 * No evidence beyond WebViewBinding.
 */
fun UserSession.isTestModeEnabled(): Boolean = isDeveloperMode()
