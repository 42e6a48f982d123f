package app.explore

import jalvitro.mobile.ui.root.LoginRootFragment

/**
 * Login root's bus-event handler ([LoginEventFunction], a Java suspend lambda) handed to Kotlin as the
 * suspend function it is: shows the parent view through the fragment's dialog controller.
 */
@Suppress("UNCHECKED_CAST")
internal fun LoginRootEventHandler(fragment: LoginRootFragment): suspend (Any?) -> Unit =
    LoginEventFunction(null, fragment) as suspend (Any?) -> Unit
