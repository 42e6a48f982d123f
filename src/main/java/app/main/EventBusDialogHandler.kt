/*
 * Shows the login dialog for a Login event, using the activity's fragment manager and the event's
 * background and login type.
 */
package app.main

import app.core.ViewModelUtils
import app.dialog.Login
import jalvitro.mobile.ui.MainActivity
import app.delegate.TextCompatHelper
import timber.log.Timber

/**
 * 로그인 다이얼로그 표시
 */
suspend fun EventBusDialogHandler(MainActivity: MainActivity, event: Any?) {
    // EventBus 수신
    Timber.tag("EventBus").d("$event")

    // Any other event, including null, makes this cast throw.
    val action = event as Login
    val loginType = action.loginType
    val supportFragmentManager = MainActivity.supportFragmentManager
    ViewModelUtils.showLoginDialog(supportFragmentManager, action.background, loginType, TextCompatHelper(27))
}
