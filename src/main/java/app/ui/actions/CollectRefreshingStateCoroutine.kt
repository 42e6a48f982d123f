/*
 * Subscribes the home fragment to the view model's popup state flow as a resumable state machine.
 * invoke makes a fresh copy for the given continuation and runs it, and invokeSuspend moves label
 * from 0 to 1 before starting the collection.
 */
package app.ui.actions

import app.async.TaskScope
import app.coroutines.Continuation2
import app.coroutines.errors.ResumeErrors
import app.coroutines.lambdas.SuspendBlock
import app.coroutines.markers.SuspendState
import app.coroutines.results.ResultChecks
import jalvitro.mobile.ui.screen.home.HomeFragment

import kotlin.Unit

class CollectRefreshingStateCoroutine(
    val viewModel: HomeViewModel,
    continuation: Continuation2?,
    val fragment: HomeFragment
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 once collection has started; any other value throws in
     * invokeSuspend.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        return CollectRefreshingStateCoroutine(
            viewModel,
            completion,
            fragment,
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(
            p1 as TaskScope,
            p2 as Continuation2
        ) as CollectRefreshingStateCoroutine).invokeSuspend(Unit)
        return SuspendState.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (label) {
            0 -> ResultChecks.throwIfFailed(result)
            1 -> throw ResumeErrors.afterResume(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val stateFlow = viewModel.popupStateFlow
        val collector = HomeStateCollector(fragment, 1)
        // Set before collect so that a later resume lands in the label 1 branch, which throws,
        // instead of starting a second collection.
        label = 1
        stateFlow.collect(collector, this)
        return suspended
    }
}
