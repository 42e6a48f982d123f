package app.navigation.listeners

import activity.ActivityHolder
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import callbacks.SuccessHandler
import camera.CameraSession
import camera.CaptureException
import camera.FrameProcessor
import camera.ResultListener
import camera.RotationObserver
import camera.RotationState
import camera.SessionEvent
import com.braze.location.GooglePlayLocationUtils
import com.braze.managers.IBrazeGeofenceLocationUpdateListener
import com.canhub.cropper.CropImageActivity
import com.facebook.GraphResponse
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.navigation.k
import com.kakao.sdk.auth.TalkAuthCodeActivity
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.common.model.AuthErrorCause
import com.kakao.sdk.common.model.AuthErrorResponse
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.skydoves.powerspinner.PowerSpinnerView
import concurrent.PendingResult
import crop.CropLauncher
import databinding.TabReplyBinding
import functions.Mapper
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import future.Resolver
import futures.AsyncTransform
import androidx.browser.trusted.FutureUtils
import jalvitro.mobile.model.component.ReplyTab
import jalvitro.mobile.ui.screen.my.MyReplyFragment
import handlers.ResultHandler
import java.io.File
import json.EnumParser
import metrics.DropReason
import metrics.MetricsSnapshot
import navigation.NavigationController
import preview.TexturePreview
import androidx.camera.core.impl.SessionConfig.OutputConfig
import processing.RotatableOutput
import androidx.camera.core.processing.SurfaceEdge.SettableSurface
import androidx.camera.core.SurfaceOutput
import app.task.ResultCallback
import scheduling.StoreScheduler
import scheduling.Uploader
import snapshot.SnapshotBuilder
import spinner.DismissCallback
import app.spinner.DismissListener
import storage.EventStore
import support.CursorHandler
import support.ImageAvailableListener
import support.ImageSource
import sync.SynchronizedWork
import tabs.TabConfigurer
import tabs.TabItem
import androidx.transition.ChangeTransform.Transforms
import javax.print.attribute.standard.Destination
import app.concurrent.ExecutorProvider
import util.LogSupport
import zendesk.logger.Logger
import util.NavigationHelper
import widget.TabBadgeView

/**
 * `kind` picks the branch in methods with several roles. Each method casts `target` to its own
 * type, so a mismatched pairing throws ClassCastException.
 */
class CallbackAdapter(
    val target: Any?,
    val kind: Int
): k, ResultListener, ImageAvailableListener, Resolver, RotationObserver, ResultCallback, AsyncTransform, TabConfigurer,
    FileDownloadTask.Callback, OnSuccessListener<Any>, SynchronizedWork, DismissListener, DismissCallback, OnFailureListener,
    DaemonRequest.Callback {

    override fun onFailure(e: Exception) {
        GooglePlayLocationUtils.a(target as IBrazeGeofenceLocationUpdateListener?, e)
    }

    override fun onSuccess(o: Any) {
        when (this.kind) {
            // Kind 17 expects a SuccessHandler target; any other kind expects a ResultHandler.
            17 -> (target as SuccessHandler).invoke(o)
            else -> (target as ResultHandler).invoke(o)
        }
    }

    override fun onDismiss() {
        when(kind) {
            23 -> PowerSpinnerView.g(target as () -> Unit)
            else -> PowerSpinnerView.f(target as PowerSpinnerView)
        }
    }

    override fun onCompleted(response: GraphResponse) {
        when (this.kind) {
            27 -> ContextChooseDialog.a(target as ContextChooseDialog, response)
            28 -> ContextCreateDialog.b(target as ContextCreateDialog, response)
            else -> ContextSwitchDialog.a(target as ContextSwitchDialog, response)
        }
    }

    override fun a(item: MenuItem): Boolean {
        val navController = target as NavigationController
        return NavigationHelper.onItemSelected(item, navController)
    }

    override fun apply(o: Any?) = (target as CameraSession).resultFuture

    override fun onImageAvailable(source: ImageSource) {
        when (this.kind) {
            2 -> {
                val processor = target as FrameProcessor
                // The pending count is raised under the processor's lock before processing starts,
                // so the frame is counted before `process` runs.
                synchronized(processor.lock) {
                    processor.pendingCount++
                }
                processor.process(source)
            }
            else -> {
                // This listener expects no image. Anything it acquires is closed at once so the
                // source is not held. An IllegalStateException from acquiring is caught, so this
                // callback never throws it.
                try {

                    val acquireLatestImage = source.acquireLatestImage()

                    if (acquireLatestImage != null) {
                        LogSupport.prepare()
                        Logger.log("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $acquireLatestImage")

                        acquireLatestImage.close()
                    } else {
                        CaptureException("Failed to acquire latest image", null)
                        LogSupport.prepare()
                    }
                } catch (e: IllegalStateException) {
                    CaptureException("Failed to acquire latest image", e)
                    LogSupport.prepare()
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabItem, position: Int) {
        val fragment = target as MyReplyFragment
        // `position` indexes the current tab list, so a list shorter than the tab count throws
        // here.
        val tabItem = (fragment.getReplyViewModel().tabs.value as List<*>)[position] as ReplyTab

        TabReplyBinding.inflate(fragment.layoutInflater, null, false)
        val context = fragment.requireContext()
        val itemTabBadge = TabBadgeView(context)
        itemTabBadge.setTitle(tabItem.titleRes)
        itemTabBadge.setCount(tabItem.count)

        tab.setCustomView(itemTabBadge)
    }

    override fun onRotationChanged(state: RotationState) {
        for (entry in (target as Map<*, *>).entries) {
            val config = entry.key as OutputConfig
            // The rotation is taken relative to the output's own rotation and is negated for
            // mirrored outputs. For example, 0 minus 90 gives -90, which becomes 90 when mirrored.
            var rotation = state.degrees - config.rotationDegrees
            if (config.mirroring) {
                rotation = -rotation
            }
            Transforms.rect.run {
                // Normalize into [0, 360)
                val rotationDegrees = (rotation % 360 + 360) % 360
                (entry.value as RotatableOutput).updateRotation(rotationDegrees, -1)
            }
        }
    }

    override fun onResult(event: SessionEvent) = (target as ResultListener).onResult(event)

    override fun execute(): Any? {
        when (this.kind) {
            19 -> {
                val store = target as EventStore
                val builder = SnapshotBuilder(19, false)
                builder.window = null
                builder.entries = ArrayList()
                builder.summary = null
                builder.namespace = ""
                val map = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                // The dropped-event rows are read inside one transaction, so the snapshot sees one
                // consistent state.
                database.beginTransaction()
                val snapshot = try {
                    val loaded = EventStore.readCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorHandler(store, map, builder, 7)
                    ) as MetricsSnapshot
                    database.setTransactionSuccessful()
                    loaded
                } finally {
                    database.endTransaction()
                }
                return snapshot
            }
            20 -> {
                val store = target as EventStore
                // Rows older than now minus the maximum age are expired. With now at 1,000,000 ms
                // and a max age of 600,000 ms, rows before 400,000 ms go.
                val cutoff = store.clock.getTime() - store.config.maxAge
                val database = store.getDatabase()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    // Expired rows are counted per transport before deletion so each drop is
                    // recorded with MESSAGE_TOO_OLD. The same cutoff argument, inside the same
                    // transaction, keeps the counted rows and the deleted rows identical.
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    val count = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    database.endTransaction()
                }
                // The number of deleted event rows is returned.
                return deleted
            }
            21 -> {
                val store = (target as Uploader).store as EventStore
                val database = store.getDatabase()
                database.beginTransaction()
                // Clearing the dropped counters and stamping the upload time share one
                // transaction, so neither is committed without the other.
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val initializer = target as StoreScheduler
                // Each destination returned from the store is scheduled once.
                for (destination in (initializer.store as EventStore).inTransaction(Mapper(18)) as Iterable<*>) {
                    initializer.scheduler.schedule(destination as Destination, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Kinds 4, 6 and 7 store or link the completer and return a label describing the future. Any
     * other kind waits for the next texture frame.
     */
    override fun attach(completer: Completer): Any {
        when (this.kind) {
            4 -> {
                val executor = ExecutorProvider.direct()
                val future = target as PendingResult<*>

                FutureUtils.propagate(false, future, completer, executor)

                return "nonCancellationPropagating[$future]"
            }
            6 -> {
                val surface = target as SettableSurface
                surface.completer = completer

                return "SettableFuture hashCode: ${surface.hashCode()}"
            }
            7 -> {
                (target as SurfaceOutput).closeCompleter = completer

                return "SurfaceOutputImpl close future complete"
            }
        }

        (target as TexturePreview).frameCompleter.set(completer)

        return "textureViewImpl_waitForNextFrame"
    }

    override fun onActivityResult(o: Any?) {
        val result = o as ActivityResult

        when (this.kind) {
            9 -> {
                val launcher = target as CropLauncher
                if (result.a == Activity.RESULT_OK) {
                    // When the result carries no data, the URI stored before launch is used. If
                    // both are missing, the crop is cancelled.
                    val resultUri: Uri? = result.b?.data ?: launcher.pendingUri as Uri?
                    val activity = (launcher.host as ActivityHolder).activity as CropImageActivity
                    if (resultUri == null) {
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    } else {
                        activity.a = resultUri
                        activity.c?.setImageUriAsync(resultUri)
                    }
                } else {
                    // Any result other than OK cancels the crop and closes the activity.
                    val activity = (launcher.host as ActivityHolder).activity as CropImageActivity
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
            }
            else -> {
                val activity = target as TalkAuthCodeActivity

                val data: Bundle = Bundle()
                val intent: Intent? = result.b

                // A result with no intent is treated as a user cancel, whatever the result code.
                if (intent == null) {
                    activity.k(ClientError(ClientErrorCause.Cancelled))
                    return
                }

                when (result.a) {
                    Activity.RESULT_OK -> {
                        // An OK result without extras becomes an unknown client error.
                        val responseExtras = intent.extras ?: run {
                            activity.k(ClientError(ClientErrorCause.Unknown, "No result from KakaoTalk."))
                            return
                        }
                        val error = responseExtras.getString(activity.c)
                        val errorDescription = responseExtras.getString(activity.d)
                        if (error == "access_denied") { // 유저 취소
                            activity.k(ClientError(ClientErrorCause.Cancelled))
                            return
                        } else if (error != null) { // 인가 요청 에러
                            activity.k(
                                AuthError(
                                    302,
                                    EnumParser.parse(error, AuthErrorCause::class.java) as AuthErrorCause?
                                        ?: AuthErrorCause.Unknown,
                                    AuthErrorResponse(
                                        error,
                                        errorDescription ?: "no error description"
                                    )
                                )
                            )
                            return
                        } else { // 성공
                            val callbackUrl = responseExtras.getString("com.kakao.sdk.talk.redirectUrl")
                            data.putParcelable("key.url", Uri.parse(callbackUrl))
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        activity.k(ClientError(ClientErrorCause.Cancelled))
                        return
                    }
                    else -> {
                        // Result codes other than OK and CANCELED are rejected.
                        throw IllegalArgumentException()
                    }
                }
                // Only the success path reaches this point, carrying the redirect URL under
                // "key.url".
                activity.a.send(Activity.RESULT_OK, data)

                activity.finish()
                // Passing zero for both animations closes the activity without a transition.
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    override fun onComplete(file: File) {
        ModelManager.TaskHandler.Companion.a(target as List<ModelManager.TaskHandler>, file)
    }
}
