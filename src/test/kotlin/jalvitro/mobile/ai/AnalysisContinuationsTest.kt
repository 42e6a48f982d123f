package jalvitro.mobile.ai

import app.coroutine2.ActionContinuation
import app.coroutine2.AnalysisReportsLoader
import app.coroutine2.BrisaVelService
import app.coroutine2.ClearContinuation
import app.main.AppComponentImpl
import app.remoteconfig.ApplicationStateManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import jalvitro.mobile.testing.AppTestRunner
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/**
 * The analysis continuations, resumed by the call they waited on (they are its completion), hand that call's
 * outcome on instead of calling again without its arguments (a null sort type, id 0 and a null token).
 */
@RunWith(AppTestRunner::class)
class AnalysisContinuationsTest {
    private val app by lazy { AppComponentImpl(ApplicationContextModule(RuntimeEnvironment.getApplication())) }

    /**
     * Resumes a new [type] of [owner] with [outcome] (built by reflection: its completion's type is Kotlin-internal;
     * the completion is a suspend block's, with no dispatcher).
     */
    private fun resume(type: Class<*>, owner: Any, outcome: Any): Any? {
        val completion = suspend { }.createCoroutineUnintercepted(Continuation(EmptyCoroutineContext) { })
        val continuation = type.constructors.single().newInstance(owner, completion)
        return type.getMethod("invokeSuspend", Any::class.java).invoke(continuation, outcome)
    }

    @Test
    fun aResumedReportsFetchHandsOnItsReports() {
        val loader = AnalysisReportsLoader(ApplicationStateManager(), app.faceAnalysesRepository.get())
        val fetched: Any = Result.success("reports of page 2")
        assertSame(fetched, resume(ActionContinuation::class.java, loader, fetched))
    }

    @Test
    fun aResumedStatusCheckHandsOnItsStatus() {
        val service = BrisaVelService(app.faceAnalysesRepository.get(), app.mediaRepository.get())
        val status: Any = Result.success("COMPLETE")
        assertSame(status, resume(ClearContinuation::class.java, service, status))
    }
}
