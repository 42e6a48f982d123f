/*
 * Holds one target object and two arguments, and runs one of 27 actions chosen by an integer kind,
 * casting all three values to the types that action expects. The actions include scheduling work
 * on a serial executor, swapping a LiveData observer, submitting list diffs, completing a deferred
 * configuration, handing a Surface to a SurfaceView preview, placing a balloon's arrow, recording
 * profile metrics, setting crash keys, registering executor-bound callbacks, and forwarding to
 * static library helpers. The kind alone decides these types, so a mismatched value fails with
 * ClassCastException at the cast.
 */
package app.task

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.ListView
import app.analytics.AppEventsCore
import app.analytics.CustomKeyStore
import app.binding.adapters.EventPayload
import app.balloon.ArrowSide
import app.balloon.Balloon
import app.button2.LabelSpec
import app.button2.StyleSpec
import app.callback2.DeferredRequest
import app.callback2.Listener
import app.camera.CaptureSessionHelper
import app.camera.CaptureSessionWrapper
import app.cancel.CancelableTask
import app.completer.CompleterCallback
import app.core.DebugLog
import app.executor.ExecutorRegistry
import app.list.DiffListManager
import app.listener.ListenerOwner
import app.observe.LiveDataHolder
import app.preview.PreviewHolder
import app.profile.AppStateType
import app.profile.ProfileMessage
import app.profile.ProfileRecorder
import app.profile.ProtoMetric
import app.profile.ProtoMetricBuilder
import app.support.DynamicRangeSpec
import app.support.SupportRunnable
import androidx.camera.core.SurfaceOutput
import app.threading.SerialExecutor
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1hSDK
import com.braze.events.FeedUpdatedEvent
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.BrazeXamarinFormsFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.session.gauges.GaugeManager
import com.skydoves.balloon.radius.RadiusLayout
import jalvitro.mobile.designsystem.button.DesignButton
import jalvitro.mobile.designsystem.button.TextDesignButton
import units.ViewSupport
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * taskKind picks the branch in run. Any value other than 0 through 25, including negative ones,
 * falls to the capture session branch at the end.
 */
class TaskRunnable(
    val taskTarget: Any?,
    val taskArg1: Any?,
    val taskArg2: Any?,
    val taskKind: Int,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The fields are read into locals once, so every cast and call in a branch uses the same
        // three values.
        val target = taskTarget
        val arg1 = taskArg1
        val arg2 = taskArg2
        when (taskKind) {
            0 -> {
                // The task and its completer are wrapped in a SupportRunnable built with code 5,
                // and that wrapper, not the bare task, is queued on the serial executor.
                val task = SupportRunnable(5, arg1 as CancelableTask, arg2 as CompleterCallback)
                (target as SerialExecutor).execute(task)
            }
            1 -> {
                val liveData = (target as LiveDataHolder).second as androidx.lifecycle.V_2<Any?>
                // A null previous observer means nothing was registered yet. Otherwise it is
                // removed first, so the LiveData never holds both the old and the new observer.
                val previous = arg1 as LifecycleObserverImpl?
                if (previous != null) {
                    liveData.removeObserver(previous)
                }
                liveData.observeForever(arg2 as LifecycleObserverImpl)
            }
            // If listAdapter is null, nothing is submitted and the commit callback in arg2 never
            // runs.
            2 -> (target as DiffListManager).listAdapter?.submitList(arg1 as List<Nothing>, arg2 as Runnable)
            // Exactly one of the two runnables runs, chosen by the request's active flag at this
            // moment.
            3 -> if ((target as DeferredRequest).active) (arg1 as Runnable).run() else (arg2 as Runnable).run()
            4 -> {
                val spec = arg1 as DynamicRangeSpec
                val completer = arg2 as CompleterCallback
                val request = target as DeferredRequest
                // The completer succeeds only after configure returns. A RuntimeException fails it
                // so waiters see the error. Other throwables leave it pending and escape run.
                try {
                    request.listener.configure(spec)
                    completer.complete(null)
                } catch (t: RuntimeException) {
                    completer.fail(t)
                }
            }
            5 -> (target as ListenerOwner).dispatch(arg1 as Listener, arg2 as Map.Entry<*, *>)
            6 -> {
                val preview = (target as PreviewHolder).preview
                // Earlier state is cleared before ready is read, so the choice below depends only
                // on the state left after clearing.
                preview.clearPrevious()
                val wasReady = preview.ready
                val surface = arg1 as SurfaceOutput
                // A preview that is already ready does not accept another surface. The incoming
                // output is closed and its completer gets null, so its requester is not left
                // waiting, and ready is reset.
                if (wasReady) {
                    preview.ready = false
                    surface.close()
                    surface.completer.complete(null)
                } else {
                    preview.surface = surface
                    preview.callback = arg2 as Bindable
                    val size = surface.size
                    preview.size = size
                    preview.pending = false
                    // With no valid surface, the completer stays pending and the holder is asked
                    // for a surface of the requested size. For example, a 1920x1080 output calls
                    // setFixedSize(1920, 1080).
                    if (!preview.isSurfaceValid()) {
                        DebugLog.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        preview.view.surfaceView.holder.setFixedSize(size.width, size.height)
                    } else {
                        // A valid current surface is handed over now and the preview marked ready.
                        surface.completer.complete(preview.view.surfaceView.holder.surface)
                        preview.ready = true
                    }
                }
            }
            7 -> DesignButton.applyStyle(target as DesignButton, arg1 as LabelSpec, arg2 as StyleSpec)
            8 -> TextDesignButton.applyStyle(target as TextDesignButton, arg1 as StyleSpec, arg2 as LabelSpec)
            9 -> (target as Balloon).run {
                val anchor = arg1 as View
                val arrowView = arg2 as ImageView
                // For any alignment value other than 2, the arrow side is checked against where
                // the popup content lies relative to the anchor's visible rectangle.
                if (builder.arrowAlignment != 2) {
                    val rect = Rect().also(anchor::getGlobalVisibleRect)
                    val loc = intArrayOf(0, 0)
                    popup.contentView.getLocationOnScreen(loc)
                    builder.arrowSide = when {
                        // Example: if the side is TOP, the content's top is at y=500 and the
                        // anchor's bottom is at y=600, then 500 < 600 and the side flips to
                        // BOTTOM.
                        builder.arrowSide == ArrowSide.TOP && loc[1] < rect.bottom -> ArrowSide.BOTTOM
                        builder.arrowSide == ArrowSide.BOTTOM && loc[1] > rect.top -> ArrowSide.TOP
                        else -> builder.arrowSide
                    }
                    builder.arrowSide = when {
                        // The same test runs on the horizontal axis, using the content's x against
                        // the anchor's right and left edges.
                        builder.arrowSide == ArrowSide.START && loc[0] < rect.right -> ArrowSide.END
                        builder.arrowSide == ArrowSide.END && loc[0] > rect.left -> ArrowSide.START
                        else -> builder.arrowSide
                    }
                    updateArrow()
                }
                val current = builder.arrowSide
                // In RTL mode the horizontal sides swap places
                val side = if (builder.arrowFlipRtl) {
                    // Ordinal 2 becomes END and ordinal 3 becomes START. Ordinals 0 and 1 pass
                    // through unchanged.
                    when (current.ordinal) {
                        2 -> ArrowSide.END
                        3 -> ArrowSide.START
                        else -> current
                    }
                } else {
                    current
                }
                val rl = state.content as RadiusLayout
                // Each ordinal sets a rotation and puts the arrow on one edge of the content
                // layout. The one-pixel adjustments make the arrow overlap that edge. Example:
                // content at y=40 with height 200 puts the arrow for ordinal 0 at y=239.
                when (side.ordinal) {
                    0 -> arrowView.apply { rotation = 180F; x = this@run.xOffsetFor(anchor); y = rl.y + rl.height - 1; ViewSupport.setElevation(this, 0F); foreground = null }
                    1 -> arrowView.apply { rotation = 0F; x = this@run.xOffsetFor(anchor); y = rl.y - builder.arrowOffset + 1; foreground = null }
                    2 -> arrowView.apply { rotation = -90F; x = rl.x - builder.arrowOffset + 1; y = this@run.yOffsetFor(anchor); foreground = null }
                    3 -> arrowView.apply { rotation = 90F; x = rl.x + rl.width - 1; y = this@run.yOffsetFor(anchor); foreground = null }
                }
                // Visibility is applied after placement, so a hidden arrow still gets its position
                // updated.
                arrowView.visibility = if (builder.arrowVisible) View.VISIBLE else View.GONE
            }
            // GaugeManager.a receives the target, a string and an app state.
            10 -> GaugeManager.a(target as GaugeManager, arg1 as String, arg2 as AppStateType)
            11 -> {
                val recorder = target as ProfileRecorder
                val builder = ProfileMessage.newBuilder()
                // copyOnWrite runs before the instance is changed, so the metric is set on the
                // builder's own message.
                builder.copyOnWrite()
                ProfileMessage.setMetric(builder.instance as ProfileMessage, arg1 as ProtoMetric)
                // The recorder gets the builder itself, not a built message, together with the app
                // state.
                recorder.record(builder, arg2 as AppStateType)
            }
            12 -> {
                val recorder = target as ProfileRecorder
                val builder = ProfileMessage.newBuilder()
                builder.copyOnWrite()
                // This branch matches kind 11, except that the metric is passed as a builder.
                ProfileMessage.setMetricBuilder(builder.instance as ProfileMessage, arg1 as ProtoMetricBuilder)
                recorder.record(builder, arg2 as AppStateType)
            }
            13 -> AFb1tSDK.d(target as AFb1tSDK, arg1 as Context, arg2 as Intent)
            14 -> AFd1hSDK.b(target as AFd1hSDK, arg1 as Throwable, arg2 as String)
            // These forwarders take arg2 first and the target last, unlike the field order.
            15 -> BrazeFeedFragment.p(arg2 as ListView, arg1 as FeedUpdatedEvent, target as BrazeFeedFragment)
            16 -> BrazeXamarinFormsFeedFragment.e(arg2 as ListView, arg1 as FeedUpdatedEvent, target as BrazeXamarinFormsFeedFragment)
            // Here the target is a plain View, passed first, and the immersive view comes in arg1.
            17 -> InAppMessageImmersiveBaseView.a(target as View, arg1 as InAppMessageImmersiveBaseView, arg2 as ViewParent)
            18 -> OnDeviceProcessingManager.b(target as Context, arg1 as String, arg2 as String)
            // Task.d receives the cancellation token, the completion source and the callable in
            // that order.
            19 -> Task.d(target as CancellationToken, arg1 as TaskCompletionSource<Any?>, arg2 as Callable<Any?>)
            20 -> CustomTabLoginMethodHandler.a(target as CustomTabLoginMethodHandler, arg1 as LoginClient.Request, arg2 as Bundle)
            21 -> NativeAppLoginMethodHandler.a(target as NativeAppLoginMethodHandler, arg1 as LoginClient.Request, arg2 as Bundle)
            22 -> {
                val intent = arg1 as Intent
                val source = arg2 as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                val service = target as com.google.firebase.messaging.h_2
                try {
                    service.handleIntent(intent)
                } finally {
                    // The finally block always sets the result, even when handleIntent throws, so
                    // anyone waiting on this source's task is released. Any exception still
                    // propagates after that.
                    source.setResult(null)
                }
            }
            // The consumer is called with an unchecked generic cast, so wrong payload types show
            // up only inside accept.
            23 -> (target as BiConsumer<String, EventPayload>).accept(arg1 as String, arg2 as EventPayload)
            24 -> {
                val key = arg1 as String
                val value = arg2 as String
                val reporter = (target as AppEventsCore).crashReporter
                try {
                    (reporter.keyHolder.store as CustomKeyStore).setKey(key, value)
                } catch (e: IllegalArgumentException) {
                    // An invalid key is rethrown only when the context is present and the app is
                    // flagged debuggable. Otherwise it is logged and the key is dropped.
                    val context = reporter.context
                    // Debuggable builds surface the error instead of ignoring it
                    if (context != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        throw e
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                }
            }
            25 -> {
                val callbackState = (target as ExecutorRegistry).callbackState
                // The callback set and the executor map are updated together. A duplicate binding
                // leaves the set unchanged, but its executor is replaced by arg1.
                val callbacks = callbackState.callbacks as HashSet<AppBarBinding>
                val binding = arg2 as AppBarBinding
                callbacks.add(binding)
                (callbackState.metadata as ArrayMap<AppBarBinding, Executor>)[binding] = arg1 as Executor
            }
            else -> CaptureSessionHelper.configureSession((target as CaptureSessionWrapper).sessionState, arg1 as CameraCaptureSession, arg2 as Surface)
        }
    }
}
