package app.splash

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * StartupChecks' navigation step: runs the compiled MainRootNavigationLambda (it sends MoveRoot with
 * the login flag) in the caller's coroutine.
 */
@Suppress("FunctionName")
fun MainRootNavigationLambda(viewModel: AppStartupViewModel): suspend () -> Unit = {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        MainRootNavigationLambda(viewModel, continuation).invoke(null, continuation)
    }
}
