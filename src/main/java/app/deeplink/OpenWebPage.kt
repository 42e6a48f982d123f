package app.deeplink

/** Opens [url] in the app's web screen from a binding's click (AppNavigator.openWebPage). */
fun openWebPage(url: String?) = AppNavigator.openWebPage(url)
