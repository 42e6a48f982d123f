package app.support

import android.app.job.JobParameters
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.fragment.app.z0_2
import androidx.lifecycle.MutableLiveData as V_2
import app.callback2.Closeable2
import app.callback2.DeferredRequest
import app.callback2.FrameListenerHolder
import app.callback2.GlRenderer
import app.camera.CameraResult
import app.compat.ListenableWrapper
import app.concurrent.CompleterCallback
import app.core.BackgroundExecutors
import app.core.DebugLog
import app.delegate.DelegatingCallback
import app.future.CancelableTask
import app.future.ChainedFuture
import app.future.FutureListener
import app.future.FutureTransforms
import app.image.ImageLoader
import app.image.ImageRequestState
import app.image.future.ImageCallbackFuture
import app.image.future.ImageErrorState
import app.image.request.ImageRequest
import app.json.JsonFormatException
import app.json.JsonMap
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.notification.ClassicTypeSystemContext
import java.util.function.Consumer
import app.preview.CaptureSessionHolder
import app.preview.IdleState
import app.preview.SurfaceProviderState
import app.profile.AppStateType
import app.profile.ProfileBuilder
import app.profile.SessionEvent
import app.runtime.RunnableTask
import androidx.databinding.Bindable
import androidx.camera.core.impl.CameraConfig
import androidx.camera.core.CameraState
import app.task.CameraStateHolder
import androidx.camera.core.impl.DeferrableSurface
import app.task.LifecycleObserverImpl
import app.task.ResultCallback
import com.google.firebase.appcheck.AppCheckToken
import app.concurrent.TokenProvider
import app.ui.actions.HomeFragmentAction
import app.ui.binding.CardFormBinding
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.metrics.AppStartTrace
import jalvitro.mobile.ui.screen.home.HomeFragment
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment
import java.util.ArrayList
import java.util.TimerTask
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several deferred actions, selected by [kind], on [target] and [argument].
 */
class TaskRunnable
    (
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    // The branch is chosen by kind, and each branch casts target and argument to the types it
    // expects, so a wrong pair throws ClassCastException here. Any kind outside 0 to 28, negatives
    // included, takes the else branch.
    override fun run() {
        when (kind) {
            0 ->
                (argument as ResultCallback).accept(target as CameraResult)
            1 -> {
                (target as DeferredCloser).close()
                (argument as DeferredCloser?)?.close()
            }
            2 -> (argument as ResultCallback).accept(target as ResultHolder)
            3 -> (target as SurfaceCallbackHolder).onSurfaceRequested(argument as SurfaceOutput)
            4 -> {
                val deferrableSurface = target as DeferrableSurface
                val stackTrace = argument as String?
                try {
                    // get() blocks this thread until the surface's termination future completes.
                    // The shared counter is decremented only when termination completes normally.
                    deferrableSurface.terminationFuture.get()
                    // usedCount is shared by all DeferrableSurface instances, so it drops by one
                    // per terminated surface. The total count is only read here.
                    val useCount = DeferrableSurface.usedCount.decrementAndGet()
                    deferrableSurface.logCounts(
                        useCount,
                        DeferrableSurface.totalCount.get(),
                        "Surface terminated"
                    )
                } catch (e: Exception) {
                    // The stack trace comes from argument and may be null. If so, the text "null"
                    // is logged in its place.
                    DebugLog.error(
                        "DeferrableSurface",
                        "Unexpected surface termination for $deferrableSurface" +
                                "\nStack Trace:\n$stackTrace"
                    )
                    // The message fields are read while the surface's lock is held. The original
                    // exception is kept as the cause of the rethrown IllegalArgumentException.
                    synchronized(deferrableSurface.lock) { throw IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, deferrableSurface.closed, deferrableSurface.useCount), e) }
                }
            }
            5 -> {
                val completer = target as CancelableTask
                // If the input future has already finished, the timeout does nothing.
                if (completer.inputFuture.isDone()) return
                // The completer is failed with the timeout before the task is cancelled, and
                // cancel(true) allows interruption.
                val throwable = TimeoutException("Cannot complete surfaceList within 5000")
                (argument as CompleterCallback).setException(throwable)
                completer.cancel(true)
            }
            6 -> {
                val context = target as ClassicTypeSystemContext
                (context.observable as V_2<*>).removeObserver(argument as LifecycleObserverImpl)
            }
            7 -> {
                val observer = target as LifecycleObserverImpl
                // Nothing happens once the observer is no longer active.
                if (observer.active.get()) {
                    val stateHolder = argument as CameraStateHolder
                    val controller = observer.controller
                    val cameraState = stateHolder.state

                    // A closing or closed camera resets the state to IDLE. If monitoring was on,
                    // it is switched off and the pending future is cancelled without interruption
                    // and cleared.
                    if (cameraState === CameraState.CLOSING || cameraState === CameraState.CLOSED || cameraState === CameraState.RELEASING || cameraState === CameraState.RELEASED) {
                        controller.updateState(IdleState.IDLE)
                        if (controller.monitoring) {
                            controller.monitoring = false
                            val future = controller.pendingFuture as ChainedFuture?
                            if (future != null) {
                                future.cancel(false)
                                controller.pendingFuture = null
                            }
                        }
                    } else if ((cameraState === CameraState.OPENING || cameraState === CameraState.OPEN || cameraState === CameraState.PENDING_OPEN) &&
                        !controller.monitoring
                    ) {
                        // Opening states start a new chain only when monitoring is off, so
                        // repeated open events do not start a second chain.
                        controller.updateState(IdleState.IDLE)
                        // This one list is handed to both the Bindable and the completion
                        // listener, so results gathered by one are seen by the other.
                        val individualCaptureResults = ArrayList<Any?>()
                        val sessionProcessor = controller.camera as CameraConfig
                        val listenableWrapper = ChainedFuture.from(
                            ListenableWrapper.wrap(  Bindable(
                                controller,
                                sessionProcessor,
                                individualCaptureResults
                            ) ))

                        val executor = BackgroundExecutors.executor()
                        val asyncFunction = FutureTransforms.transform(listenableWrapper, CaptureSessionHolder(controller), executor)

                        val executor1 = BackgroundExecutors.executor()

                        // The second transform runs on the first one's result. Both run on
                        // background executors.
                        val future2 = FutureTransforms.transform(asyncFunction, DelegatingCallback(CaptureSessionHolder(controller), 11), executor1)
                        // The future is kept so that the closing branch can cancel it later.
                        controller.pendingFuture = future2
                        future2.addListener(
                            FutureListener(
                                0,
                                future2,
                                IncludedLayouts(
                                    controller,
                                    individualCaptureResults,
                                    sessionProcessor,
                                    1
                                )
                            ),
                            BackgroundExecutors.executor()
                        )
                        // Monitoring is marked on only after the listener is registered.
                        controller.monitoring = true
                    }
                }
            }
            8 -> {
                val defaultValue = HomeFragment.DEFAULT_VALUE
                (target as View).visibility = View.GONE
                (argument as Function0<*>?)?.invoke()
            }
            9 -> {
                val defaultValue = HomeFragment.DEFAULT_VALUE
                (target as View).visibility = View.GONE
                (argument as HomeFragmentAction).invoke()
            }
            10 -> {
                val deferredRequest = target as DeferredRequest
                val surfaceOutput = argument as Closeable2
                val executor = deferredRequest.executor

                val runnableTask3 = RunnableTask(
                    1,
                    deferredRequest,
                    surfaceOutput)

                // The close executor and callback are set, and closeRequested is read, in one
                // synchronized block. If a close was already requested, it is dispatched right
                // away.
                val closeRequested = synchronized(surfaceOutput.lock) {
                    surfaceOutput.closeExecutor = executor
                    surfaceOutput.closeCallback = runnableTask3
                    surfaceOutput.closeRequested
                }
                if (closeRequested) {
                    surfaceOutput.dispatchClose()
                }

                val surfaceTexture = surfaceOutput.surface
                val glRenderer = deferredRequest.renderer
                // The renderer is checked and prepared before its outputs map is touched.
                glRenderer.checkReady(true)
                glRenderer.prepare()

                val glRenderer_p_Map = glRenderer.outputs
                // An existing entry for this surface is left as it is. Only an unmapped surface
                // gets the empty output.
                if (!glRenderer_p_Map.containsKey(surfaceTexture)) {
                    val textureHolder = GlRenderer.EMPTY_OUTPUT
                    glRenderer_p_Map.put(surfaceTexture,textureHolder)
                }

                deferredRequest.outputSurfaces.put(surfaceOutput, surfaceTexture)

            }
            11 -> {
                val deferredRequest = target as DeferredRequest
                // inputCount is incremented before the renderer is checked, so it grows even if
                // checkReady or prepare throws.
                deferredRequest.inputCount++
                val glRenderer = deferredRequest.renderer
                glRenderer.checkReady(true)
                glRenderer.prepare()
                val textureId = glRenderer.textureId

                val surfaceTexture = SurfaceTexture(textureId)
                val surfaceOutput = argument as SurfaceOutput
                val size = surfaceOutput.resolution
                // The buffer size follows the requested resolution, for example 1920 by 1080 for a
                // 1920x1080 output.
                surfaceTexture.setDefaultBufferSize(size.width,size.height)

                val surface2 = Surface(surfaceTexture)

                val frameListenerHolder = FrameListenerHolder(deferredRequest,surfaceTexture,surface2)
                surfaceOutput.provideSurface(surface2,deferredRequest.executor,frameListenerHolder)

                // The frame listener is attached after the surface is provided. Its callbacks run
                // on deferredRequest.handler.
                surfaceTexture.setOnFrameAvailableListener(deferredRequest, deferredRequest.handler)
            }
            12 -> {
                val closeable2 = target as Closeable2
                val atomicReference = argument as AtomicReference<*>
                @Suppress("UNCHECKED_CAST")
                val consumer = atomicReference.get() as Consumer<Any?>
                // The consumer is read from the reference when this runs, not when the task was
                // built. A null value fails the cast.
                consumer.accept(LazyInitializer(closeable2))
            }
            13 -> {
                val binding = (target as InputPhoneNumFragment).binding() as CardFormBinding

                val phoneNumber = (argument as SignUpBundleModel).phoneNumber

                binding.emailInput.setText(phoneNumber)
            }
            14 -> {
                val app_preview = (target as DelegatingCallback).target as PreviewView

                val surfaceOutput = argument as SurfaceOutput
                app_preview.k.a(surfaceOutput)
            }
            15 -> {
                val providerState = target as SurfaceProviderState
                val request = providerState.request

                // The request is cleared only if argument is the same instance, so a newer request
                // stays in place.
                if (request != null && request === argument as SurfaceOutput) {
                    providerState.request = null
                    providerState.requestCallback = null
                }

                // The pending binding is released whether or not the request matched.
                val binding = providerState.pendingBinding
                if (binding != null) {
                    binding.release()
                    providerState.pendingBinding = null
                }
            }
            16 -> {
                MetadataViewObserver.a(target as View, argument as MetadataViewObserver)
            }
            17 -> {
                val startTimer = AppStartTrace.v
                val appStartTrace = target as AppStartTrace
                val profile = (argument as  ProfileBuilder).build() as SessionEvent
                appStartTrace.b.c(profile, AppStateType.FOREGROUND_BACKGROUND)
            }
            18 -> {
                val schedulerValue = JobInfoSchedulerService.a
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            19 -> {
                val androidxFragmentAppOpLOCKED = target as androidx.fragment.app.g_2
                val fragmentTransitionImpl = argument as z0_2
                androidxFragmentAppOpLOCKED.a()
                // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is on
                // for that tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $fragmentTransitionImpl has completed")
                }
            }
            20 -> {
                val tokenStore = (target as TokenProvider).tokenStore
                val token = argument as AppCheckToken?
                val preferences = tokenStore.preferences
                if (token is AppCheckToken) {
                    val editor = (preferences.get() as SharedPreferences).edit()
                    var serialized: String? = null
                    try {
                        val json = JsonMap()
                        // JsonMap.put takes the value first and the key second.
                        json.put(token.token, "token")
                        json.put(token.receivedAt, "receivedAt")
                        json.put(token.expiresIn, "expiresIn")
                        serialized = json.toString()
                    } catch (e: JsonFormatException) {
                        // If serialization fails, serialized stays null. Null is then stored under
                        // the token key, while the DEFAULT type is still written.
                        Log.e("b8.b", "Could not serialize token: " + e.message)
                    }
                    editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serialized)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN").apply()
                } else {
                    (preferences.get() as SharedPreferences).edit()
                        .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", token!!.token)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN").apply()
                }
            }
            21 -> {
                val imageLoader = target as ImageLoader
                val imageRequest = argument as ImageRequest
                imageLoader.process(imageRequest,false)
            }
            22 -> {
                val requestState = target as ImageRequestState

                val listenableFuture = argument as ImageCallbackFuture
                // The callback future is cancelled, with interruption, only when the request ended
                // in an error state.
                if (requestState.resultFuture.value is ImageErrorState) {
                    listenableFuture.cancel(true)
                }
            }
            23 -> {
                 `DefaultInAppMessageViewWrapper$open$2`.a(target as DefaultInAppMessageViewWrapper, argument as ViewGroup?)
            }
            24 -> {
                val accessTokenManager = target as AccessTokenManager
                val refreshCallback = argument as AccessToken.AccessTokenRefreshCallback
                AccessTokenManager.b(accessTokenManager,refreshCallback)
            }
            25 -> {
                ProgressOutputStream.a(target as GraphRequestBatch.OnProgressCallback, argument as ProgressOutputStream)
            }
            26 -> {
                val codelessLoggingEventListener_swapping_ConstantString = target as String
                CodelessLoggingEventListener.a( argument as Bundle?,codelessLoggingEventListener_swapping_ConstantString)
            }
            27 -> {
                val viewIndexerIndexingTask = argument as TimerTask
                ViewIndexer.b(target as ViewIndexer,viewIndexerIndexingTask)
            }
            28 -> {
                val str = target as String
                val viewIndexer = argument as ViewIndexer
                ViewIndexer.a(str, viewIndexer)
            }
            else -> {
                val inAppPurchaseBillingClientWrapper = target as InAppPurchaseBillingClientWrapper
                InAppPurchaseBillingClientWrapper.a(inAppPurchaseBillingClientWrapper,argument as Runnable )
            }
        }
    }

}
