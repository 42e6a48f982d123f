package app.explore

import app.dialog.EventBus
import jalvitro.mobile.ui.root.MainRootFragment

/*
 * The root fragments' bus-event handlers are Java suspend lambdas (SuspendLambda + Function2). These
 * functions hand them to Kotlin as the suspend functions they are, so collectLatest can run them.
 */

/** Main root: logs the item and pops the back stack once ([MainRootEventBusCoroutine]). */
@Suppress("UNCHECKED_CAST")
internal fun MainRootEventBusCoroutine(mainRootFragment: MainRootFragment): suspend (Any?) -> Unit =
    MainRootEventBusCoroutine(null, mainRootFragment) as suspend (Any?) -> Unit

/** Main root: shows the dialog an event asks for ([ShowDialogEventFunction]). */
@Suppress("UNCHECKED_CAST")
internal fun ShowDialogEventFunction(fragment: MainRootFragment): suspend (Any?) -> Unit =
    ShowDialogEventFunction(null, fragment) as suspend (Any?) -> Unit

/** The bus itself, as Java callers reach the object (EventBus.INSTANCE). */
internal val EventBus.instance: EventBus get() = this
