/*
 * Wraps many unrelated callbacks and helpers in one class: the variant picked at construction and
 * the delegate object decide which methods are meaningful. Each method casts delegate to the type
 * it needs, so calling a method meant for another variant fails with ClassCastException. The
 * methods cover coroutine resumption from credential callbacks, future completers, a Play services
 * binder call, analytics session tracking, a network file cache named by cacheFileName,
 * ContentInfo builder forwarding, pointer-change tracking keyed by pointer id, and a
 * hardware-bitmap policy based on open file descriptors. Some constructors fix the variant
 * themselves, while others take it from the caller.
 */
package app.delegate

import app.ui.layout.ItemClickListener
import app.api.client.factory.ParcelSupport
import app.api.client.factory.RecaptchaApi
import app.api.client.factory.RecaptchaCallback
import app.api.client.factory.RecaptchaGmsClient
import app.api.client.factory.RecaptchaService
import app.arrays.ArrayCollector
import app.barcode.Ean13Encoder
import app.binary.BinaryClass
import app.bitmap.BitmapLogger
import app.bitmap.FileDescriptorCounter
import app.bitmap.HardwareBitmapPolicy
import app.cache.CacheDirProvider
import app.checks.StateChecks
import app.collections.LongMap
import app.compat.ContentInfoCalls
import app.content.ContentInfoBuilder
import app.content.ContentPayload
import app.core.BinaryClassFactory
import app.core.ClassLookup
import app.core.ScheduledRunnable
import app.coroutines.ActiveJob
import app.coroutines.Builders
import app.coroutines.JobHandle
import app.coroutines.ResumableContinuation
import app.credentialerrors.CredentialError
import app.credentials.CredentialCallback
import app.credentials.CredentialResult
import app.crypto.EngineLookup
import app.crypto.EngineWrapper
import app.encoding.BarcodeEncoder
import app.formats.BarcodeFormats
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import app.future.CompleterResolver
import app.futures.ChainedFuture
import app.futures.CombinedListFuture
import app.handles.Disposable
import app.holders.IndexedPair
import androidx.compose.runtime.ValueHolder
import app.imagesize.ImageSize
import app.imagesize.PixelSize
import app.input.InputModeSource
import app.input.InputModeValue
import app.layout.LayoutOwner
import app.layout.PositionMapper
import app.licenses.LicenseClickListener
import app.licenses.LicenseListAdapter
import app.matrix.BitGrid
import java.util.EventListener
import app.measurement.MeasurementRuntime
import app.measurement.MeasurementService
import app.measurement.SessionComponent
import app.metadata.MetadataVersion
import app.names.ClassIdentifier
import app.names.SimpleName
import app.pointer.PointerChange
import androidx.compose.ui.input.pointer.PointerEvent
import app.pointer.PointerSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import app.records.SnapshotReader
import kotlin.ResultKt
import app.signup.SelectCountryCoroutine
import app.signup.SignUpInfoViewModel
import app.sizing.SizeFilter
import app.state.EqualityPolicies
import javax.naming.spi.StateFactory
import app.support.StringUtils
import app.providers.ConfigHolder
import app.task.ConfigOptions
import app.task.Configs
import app.task.OptionHolder
import app.values.ClassLiteral
import app.visitors.ArgumentVisitor
import app.visitors.ArrayArgumentVisitor
import app.zoom.ZoomController
import android.app.ActivityManager
import android.content.ClipData
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.view.ContentInfo
import android.widget.ListView
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.measurement.AppMeasurementReceiver
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.gms.recaptchabase.InitRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.ui.screen.login.signup.InputInfoFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.EnumMap
import java.util.LinkedHashMap

class DialogListener : SizeFilter, InputModeSource, ContentInfoBuilder, ConfigHolder, HardwareBitmapPolicy,
    CompleterResolver, RemoteCall<Any?, Any?>, Disposable, CredentialCallback, BarcodeEncoder, EventListener,
    OnCompleteListener<Any?>, ArgumentVisitor, ItemClickListener, EngineLookup {

    // Selects which of the wrapped behaviours this instance stands for
    val variant: Int

    // The wrapped object, whose type depends on the variant
    var delegate: Any? = null

    /**
     * Stores only the variant, and delegate stays null until something assigns it, for example
     * setSnapshot.
     */
    constructor(idx: Int, webLogin: Boolean) {
        variant = idx
    }

    /**
     * Fixes variant 23 and holds the binary class; findKotlinClass returns its results through
     * this constructor.
     */
    constructor(kotlinJvmBinaryClass: BinaryClass) {
        variant = 23
        delegate = kotlinJvmBinaryClass
    }

    constructor(target: Any?, idx: Int) {
        variant = idx
        delegate = target
    }

    /**
     * Preconditions.checkNotNull throws on a null receiver, so delegate is never null for variant
     * 19.
     */
    constructor(receiver: AppMeasurementReceiver?) {
        variant = 19
        Preconditions.checkNotNull(receiver)
        delegate = receiver
    }

    /**
     * Fixes variant 3; findKotlinClass loads classes through this loader.
     */
    constructor(classLoader: ClassLoader) {
        variant = 3
        delegate = classLoader
    }

    constructor(idx: Int) {
        variant = idx
        // The delegate depends on idx: 8 gets the LongMap that toPointerChanges uses to remember
        // pointers, 17 gets the encoder used by encode, 18 gets an empty LinkedHashMap, and every
        // other idx gets an OptionHolder.
        delegate = when (idx) {
            8 -> LongMap(null)
            17 -> Ean13Encoder(0)
            18 -> LinkedHashMap<Any?, Any?>()
            else -> OptionHolder(Any())
        }
    }

    constructor(mode: Int, owner: LayoutOwner?) {
        variant = 4
        // Fixes variant 4 and keeps the mode in a mutable state that uses the default equality
        // policy.
        delegate = StateFactory.mutableStateOf(InputModeValue(mode), EqualityPolicies.DEFAULT)
    }

    constructor(data: ClipData, source: Int) {
        variant = 6
        // Fixes variant 6; setLinkUri, setExtras, setFlags and build all forward to this builder.
        delegate = ContentInfoCalls.createBuilder(data, source)
    }

    override fun visitEnd() {
    }

    override fun onItemLongClick(duration: Any?) {
        val secondary = duration as CountryCodeModel
    }

    /**
     * Resumes the wrapped continuation with a failure result, but only while isWaiting() is true;
     * otherwise the error is dropped.
     */
    override fun onError(e: Any) {
        val error = e as CredentialError
        @Suppress("UNCHECKED_CAST")
        val continuation = delegate as ResumableContinuation<Any?>
        if (continuation.isWaiting()) {
            continuation.resumeWith(ResultKt.createFailure(error))
        }
    }

    override fun onItemClick(item: Any) {
        val secondary = item as CountryCodeModel
        val viewModel: SignUpInfoViewModel = (delegate as InputInfoFragment).viewModel
        // Launches the country selection in the view model's scope, so the work is tied to that
        // view model's lifetime.
        Builders.launch(viewModel.viewModelScope, null, null, SelectCountryCoroutine(viewModel, secondary, null), 3)
    }

    /**
     * Variant 11 treats delegate as a ChainedFuture, and any other variant treats it as a
     * CombinedListFuture. In both cases checkState receives the condition that no completer is set
     * yet before the completer is stored. The returned string only describes the future.
     */
    override fun attachCompleter(completer: Completer): Any {
        when (variant) {
            11 -> {
                val k: ChainedFuture = delegate as ChainedFuture
                StateChecks.checkState(
                    "The result can only set once!",
                    k.completer == null
                )
                k.completer = completer
                return "FutureChain[$k]"
            }

            else -> {
                val listFuture: CombinedListFuture = delegate as CombinedListFuture
                StateChecks.checkState(
                    "The result can only set once!",
                    listFuture.completer == null
                )
                listFuture.completer = completer
                return "ListFuture[$this]"
            }
        }
    }

    @Throws(RemoteException::class)
    override fun accept(p0: Any?, p1: Any?) {
        // Builds the binder transaction by hand: the interface token, then the callback binder,
        // then 1 to mark a non-null parcelable followed by the request itself. It sends
        // transaction code 1, and the reply reaches the caller through the callback that holds the
        // completion source.
        val baseGmsClient: BaseGmsClient<*> = p0 as RecaptchaGmsClient
        val taskCompletionSource = p1 as TaskCompletionSource<*>

        val api: Api<*>? = RecaptchaApi.API

        val initRequest = delegate as InitRequest
        // The callback carries the completion source so the task can complete when the service
        // answers.
        val callback = RecaptchaCallback(1, taskCompletionSource)

        val service: RecaptchaService = baseGmsClient.getService() as RecaptchaService

        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService")
        val marker: Int = ParcelSupport.STATE
        parcel.writeStrongBinder(callback)
        parcel.writeInt(1)
        initRequest.writeToParcel(parcel, 0)
        service.transact(1, parcel)
    }

    override fun getConfig(): ConfigOptions {
        return Configs.DEFAULT
    }

    override fun visitEnum(k: SimpleName?, b: ClassIdentifier?, f: SimpleName?) {}

    override fun visit(k: SimpleName?, p0: Any?) {}

    override fun visitClassLiteral(k: SimpleName?, f: ClassLiteral?) {}

    /**
     * Returns early for a destroyed or finishing activity, so nothing is inflated into a dead
     * window. The package for resource lookups is the task's result string on success and
     * otherwise the app's own package name.
     */
    override fun onComplete(task: Task<Any?>) {
        val activity = delegate as OssLicensesMenuActivity

        val appName: String = activity.getPackageName()
        if (activity.isDestroyed) {
            return
        }
        if (activity.isFinishing) {
            return
        }
        activity.d = K1_2.A(activity, if (task.isSuccessful) task.getResult() as String? else appName)
        val layoutInflater = activity.getLayoutInflater()
        // The holder in d is read as Resources in value and a package name in extra, and both
        // identifier lookups below depend on it.
        val holder = activity.d
        val resources = holder.value as Resources
        // The layout is found by name with getIdentifier and inflated from its XML, so it resolves
        // against whichever package the holder names.
        activity.setContentView(
            layoutInflater.inflate(
                resources.getXml(
                    resources.getIdentifier(
                        "libraries_social_licenses_license_menu_activity",
                        "layout", holder.extra as String
                    )
                ), null, false
            )
        )
        val holder2 = activity.d
        activity.a = activity.findViewById<ListView>(
            (holder2.value as Resources).getIdentifier("license_list", "id", holder2.extra as String)
        )
        val adapter = LicenseListAdapter(activity, activity)
        activity.b = adapter
        activity.a.setAdapter(adapter)
        // Item clicks go to a LicenseClickListener that is given this instance.
        activity.a.setOnItemClickListener(LicenseClickListener(this, 0))
    }

    /**
     * Resumes with the credential result only while the continuation still reports waiting.
     */
    override fun onResult(result: Any) {
        val credentialResult = result as CredentialResult
        @Suppress("UNCHECKED_CAST")
        val continuation = delegate as ResumableContinuation<Any?>
        if (continuation.isWaiting()) {
            continuation.resumeWith(credentialResult)
        }
    }

    override fun visitAnnotation(p0: ClassIdentifier?, p1: SimpleName?): ArgumentVisitor? {
        return null
    }

    override fun visitArray(name: SimpleName): ArrayArgumentVisitor? {
        // Only the array argument named "b" is collected; for any other name null is returned and
        // the array is not visited.
        return if ("b" == name.asString()) ArrayCollector(this, 2) else null
    }

    /**
     * Without an appId the event is not posted: an error is logged when a runtime exists and the
     * event is dropped either way. With an appId a ScheduledRunnable carrying the event is posted
     * to what zzl() returns.
     */
    override fun onEvent(appId: String?, name: String?, params: Bundle?) {
        if (TextUtils.isEmpty(appId)) {
            val runtime = (delegate as MeasurementService).runtime
            if (runtime != null) {
                val log = runtime.log
                MeasurementRuntime.checkComponent(log)
                log.error.log(name, "AppId not known when logging event")
                return
            }
            return
        }
        (delegate as MeasurementService).zzl().post(ScheduledRunnable(this, appId, name, params))
    }

    override fun dispose() {
        // Cancels the wrapped job only while it is active, so repeated dispose calls do nothing
        // more.
        val job: JobHandle = delegate as ActiveJob
        if (!job.isActive) {
            return
        }
        job.cancel(null)
    }

    companion object {
        @JvmStatic
        fun cacheFileName(s: String, extension: FileExtension, temp: Boolean): String {
            var suffix = extension.extension
            if (temp) {
                suffix = ".temp" + suffix
            }
            var name = s.replace(Regex("\\W+"), "")
            val limit = 242 - suffix.length
            if (name.length > limit) {
                val digest: MessageDigest = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    name = name.substring(0, limit)
                    return StringUtils.concat("lottie_cache_", name, suffix)
                }
                val bytes = digest.digest(name.toByteArray(Charset.defaultCharset()))
                val builder = StringBuilder()
                for (b in bytes) {
                    // The %02x format turns each byte into two lowercase hex digits, negative
                    // bytes included, so 16 digest bytes give 32 characters.
                    builder.append(String.format("%02x", b))
                }
                name = builder.toString()
            }
            return StringUtils.concat("lottie_cache_", name, suffix)
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun find(string: String): Any {
        val providers: Array<String> = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val provider: MutableList<Provider> = ArrayList()
        for (i in 0..2) {
            val found = Security.getProvider(providers[i])
            if (found != null) {
                provider.add(found)
            }
        }
        var exception: Exception? = null
        for (candidate in provider) {
            try {
                return (delegate as EngineWrapper).create(string, candidate)
            } catch (th: Exception) {
                if (exception == null) {
                    exception = th
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", exception)
    }

    override fun encode(contents: String?, format: Int, hints: EnumMap<*, *>?): BitGrid {
        // This will only work for 12-digit UPC-A format.
        if (format == 15) {
            // The leading zero turns the 12 digits into the 13 the EAN encoder expects, for
            // example 036000291452 becomes 0036000291452. Any other format throws and names the
            // format.
            val padded: String = "0" + contents
            return (delegate as Ean13Encoder).encode(padded, 8, hints)
        }
        throw IllegalArgumentException("Can only encode UPC-A, but got " + BarcodeFormats.nameOf(format))
    }

    fun createReader(): SnapshotReader {
        return SnapshotReader((delegate as Snapshot))
    }

    /**
     * Converts the class id to a JVM binary name: Outer.Inner in package a.b becomes
     * a.b.Outer$Inner, and a root package adds no prefix. Returns null when the class cannot be
     * loaded or the factory yields nothing.
     */
    fun findKotlinClass(classId: ClassIdentifier, jvmMetadataVersion: MetadataVersion): DialogListener? {
        val k = classId.relativeName.asString()
        val string = k.replace('.', '$')

        val k2 = classId.packageName

        val a0 = if (!k2.isRoot()) "$k2.$string" else string

        val classLoader = delegate as ClassLoader
        val classContextLoader = ClassLookup.tryLoadClass(classLoader, a0)
        if (classContextLoader != null) {
            val superclass: BinaryClass? = BinaryClassFactory.create(classContextLoader)
            if (superclass != null) {
                return DialogListener(superclass)
            }
        }
        return null
    }

    /**
     * Checks the non-temp JSON, ZIP and GZIP names in that order and returns the first file that
     * exists, or null if none does.
     */
    fun findCachedFile(str: String): File? {
        val file = File(networkCacheDir(), cacheFileName(str, FileExtension.JSON, false))
        if (file.exists()) {
            return file
        }
        val file2 = File(networkCacheDir(), cacheFileName(str, FileExtension.ZIP, false))
        if (file2.exists()) {
            return file2
        }
        val file3 = File(networkCacheDir(), cacheFileName(str, FileExtension.GZIP, false))
        return if (file3.exists()) {
            file3
        } else null
    }

    fun zoomBy(gPSTypes: Float, x: Float, y: Float) {
        val controller = delegate as ZoomController
        // Only zoom in while below the maximum scale; zooming out is always allowed
        if (controller.currentScale() < controller.maxScale || gPSTypes < 1.0f) {
            // The scale is applied around the point (x, y) in the controller's matrix, and
            // applyMatrix must follow for the change to take effect.
            controller.matrix.postScale(gPSTypes, gPSTypes, x, y)
            controller.applyMatrix()
        }
    }

    /**
     * Deletes a plain file that occupies the directory name, then creates the directory if it is
     * missing. Every cache lookup and save calls this first.
     */
    fun networkCacheDir(): File {
        val provider = delegate as CacheDirProvider
        val v = File(provider.context.cacheDir, "lottie_network_cache")
        if (v.isFile) {
            v.delete()
        }
        if (!v.exists()) {
            v.mkdirs()
        }
        return v
    }

    /**
     * Delegate is a LongMap from pointer id to the snapshot from the previous call. Each event
     * becomes a PointerChange whose previous uptime, position and down state come from that
     * snapshot. A pointer seen for the first time uses its current uptime and position with
     * previous down set to false.
     */
    fun toPointerChanges(input: ValueHolder, observer: PositionMapper): IndexedPair {
        val entries = input.value as ArrayList<*>
        val changes = LongMap(entries.size)
        val size = entries.size
        for (index in 0 until size) {
            val next = entries[index] as PointerEvent
            val previous = delegate as LongMap
            val videoEntry = previous.get(next.id) as PointerSnapshot?
            val startTime: Long
            val endTime: Long
            val safetyRating: Boolean
            if (videoEntry == null) {
                startTime = next.uptime
                endTime = next.position
                safetyRating = false
            } else {
                // The stored screen position is passed through observer.toLocal before it is used
                // as the previous position.
                endTime = observer.toLocal(videoEntry.positionOnScreen)
                startTime = videoEntry.uptime
                safetyRating = videoEntry.down
            }
            val mediaType = next.historical
            val checkInDate = next.scrollDelta
            val publishedAt = next.originalEventPosition
            val videoId = next.id
            val uptime = next.uptime
            val mutableSharedFlow = next.position
            val ownerChannelId = next.down
            val ownerChannelName = next.pressure
            val thumbnails = next.type

            val entry = PointerChange(
                videoId,
                uptime,
                mutableSharedFlow,
                ownerChannelId,
                ownerChannelName,
                startTime,
                endTime,
                safetyRating,
                thumbnails,
                mediaType,
                checkInDate,
                publishedAt
            )

            changes.put(videoId, entry)

            // Remember pressed pointers for the next frame, forget released ones
            val videoId1 = next.id
            val isPublic = next.down
            // Only pressed pointers are stored, so a pointer released in this call counts as new
            // the next time it appears.
            if (isPublic) {
                val startRating = PointerSnapshot(
                    next.uptime,
                    next.positionOnScreen,
                    isPublic
                )
                previous.put(videoId1, startRating)
            } else {
                previous.remove(videoId1)
            }
        }

        // The input holder is returned alongside the new changes map.
        return IndexedPair(10, changes, input)
    }

    /**
     * Replaces delegate, so createReader reads from this snapshot from now on.
     */
    fun setSnapshot(m: Snapshot) {
        delegate = m
    }

    @Throws(IOException::class)
    fun saveTempFile(key: String, stream: InputStream, extension: FileExtension): File {
        val fileName = cacheFileName(key, extension, true)
        val file = File(networkCacheDir(), fileName)

        return stream.use { input ->

            val output: OutputStream = FileOutputStream(file)
            output.use { out ->

                val buffer = ByteArray(1024)

                while (true) {
                    val byteCount = input.read(buffer)
                    if (byteCount == -1) break
                    out.write(buffer, 0, byteCount)
                }

                out.flush()
            }

            file
        }
    }

    /**
     * When the session has timed out, a new session is flagged. It starts at once only if the
     * process is in the foreground; otherwise the flag stays set for onActivity to act on.
     */
    fun checkForegroundSession() {
        val r = delegate as SessionComponent
        r.checkOnWorkerThread()
        val prefs = r.prefs()
        val runtime = r.runtime as MeasurementRuntime
        if (prefs.isSessionTimedOut(runtime.clock.currentTimeMillis())) {
            r.prefs().startNewSession.set(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            // 100 is IMPORTANCE_FOREGROUND
            if (runningAppProcessInfo.importance == 100) {
                r.zzj().verbose.log("Detected application was in foreground")

                startSession(runtime.clock.currentTimeMillis())
            }
        }
    }

    fun onActivity(timestamp: Long, isPublic: Boolean) {
        val r = delegate as SessionComponent
        r.checkOnWorkerThread()
        r.checkInitialized()
        // A timed-out session also resets the activity tracker before lastActivityTime is
        // overwritten below.
        if (r.prefs().isSessionTimedOut(timestamp)) {
            r.prefs().startNewSession.set(true)
            (r.runtime as MeasurementRuntime).activityTracker().resetSession()
        }
        r.prefs().lastActivityTime.set(timestamp)
        // The flag may also be left over from checkForegroundSession or from a startSession call
        // that a disabled runtime skipped.
        if (r.prefs().startNewSession.get()) {
            startSession(timestamp)
        }
    }

    /**
     * Returns true only when the runtime has no appId and its log is loggable at level 3.
     */
    fun isVerboseWithoutAppId(): Boolean {
        val runtime = delegate as MeasurementRuntime
        if (TextUtils.isEmpty(runtime.appId)) {
            val log = runtime.log
            MeasurementRuntime.checkComponent(log)
            if (log.isLoggable(3)) {
                return true
            }
        }
        return false
    }

    /**
     * Create a new session
     */
    fun startSession(timestamp: Long) {
        val session = delegate as SessionComponent
        session.checkOnWorkerThread()
        val runtime = session.runtime as MeasurementRuntime
        // A disabled runtime leaves startNewSession unchanged, so a later onActivity tries again.
        if (!runtime.isEnabled()) {
            return
        }
        session.prefs().lastActivityTime.set(timestamp)
        val elapsedRealtime = runtime.clock.elapsedRealtime()
        val log = session.zzj()
        log.verbose.log(elapsedRealtime, "Session started, time")
        // The session id is the timestamp in whole seconds, for example 12345678 ms gives 12345.
        // It becomes the _sid user property, the stored session id and the _sid value of the _s
        // event.
        val currentTimeMillis: Long = timestamp / 1000
        session.eventLogger().setUserProperty(timestamp, currentTimeMillis, "auto", "_sid")
        session.prefs().sessionId.set(currentTimeMillis)
        session.prefs().startNewSession.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", currentTimeMillis)
        session.eventLogger().logEvent(timestamp, bundle, "auto", "_s")
        // A non-empty stored referrer is also sent as _ffr in a separate _ssr event.
        val string = session.prefs().referrer.get()
        if (!TextUtils.isEmpty(string)) {
            val bundle2 = Bundle()
            bundle2.putString("_ffr", string)
            session.eventLogger().logEvent(timestamp, bundle2, "auto", "_ssr")
        }
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoCalls.setLinkUri((delegate as ContentInfo.Builder), uri)
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoCalls.setExtras((delegate as ContentInfo.Builder), extras)
    }

    override fun setFlags(flags: Int) {
        ContentInfoCalls.setFlags((delegate as ContentInfo.Builder), flags)
    }

    override fun build(): ContentPayload {
        // Wraps the built ContentInfo in the app's payload type.
        return ContentPayload(ContentInfoWrapper((delegate as ContentInfo.Builder).build()))
    }

    override fun accepts(ps: ImageSize): Boolean {
        val source = ps.width

        // A dimension that is not a PixelSize counts as unbounded. Both sides must exceed 100, so
        // 200x50 and 100x200 are rejected, while 200 by an unbounded height is accepted.
        val type = if (source is PixelSize) source.px else Int.MAX_VALUE
        val dest = ps.height

        return type > 100 && (if (dest is PixelSize) dest.px else Int.MAX_VALUE) > 100
    }

    /**
     * Counter state is shared through FileDescriptorCounter and guarded by its lock. Between
     * recounts the cached hasAvailable is returned.
     */
    override fun allowHardwareBitmaps(): Boolean {
        val registry = FileDescriptorCounter.lock
        val imageLoader = delegate as BitmapLogger?

        synchronized(registry) {
            // Re-count open file descriptors every 30 calls or at most every 30 seconds
            if (FileDescriptorCounter.checkCount++ >= 30 ||
                SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheckTime + 30000
            ) {
                FileDescriptorCounter.checkCount = 0
                FileDescriptorCounter.lastCheckTime = SystemClock.uptimeMillis()
                // A null listing counts as zero descriptors. Fewer than 800 entries means hardware
                // bitmaps remain allowed.
                val desc: Int = (FileDescriptorCounter.descriptorDir.list() ?: arrayOf<String>()).size
                val available = desc < 800
                FileDescriptorCounter.hasAvailable = available
                // The warning is logged only when the limit is reached and a logger whose level is
                // at most 5 is present.
                if (!available && imageLoader != null && imageLoader.level <= 5) {
                    imageLoader.log(
                        "FileDescriptorCounter",
                        5,
                        "Unable to allocate more hardware bitmaps. Number of used file descriptors: $desc",
                        null
                    )
                }
            }

            return FileDescriptorCounter.hasAvailable
        }
    }
}
