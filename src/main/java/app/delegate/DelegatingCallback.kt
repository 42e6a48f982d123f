package app.delegate

import app.ui.layout.ItemClickListener
import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.media.Image
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.TextureView
import android.view.accessibility.AccessibilityNodeInfo
import androidx.camera.view.PreviewView
import animlog.AnimationLogger
import com.airbnb.lottie.network.FileExtension as AnimationFormat
import com.airbnb.lottie.network.LottieNetworkFetcher as AnimationSource
import com.airbnb.lottie.network.NetworkCache as AnimationCache
import camera.ClosableSurface
import camera.PreviewSurfaceRequest
import camera.SurfaceRequestListener
import camera.SurfaceTask
import camera.TaskRunnable
import camera.ValueSupplier
import cameraimpl.ObserverEntry
import cameraimpl.ObserverUpdateTask
import cameraimpl.SurfaceCallback
import camerautil.CameraLog
import app.concurrent.ExecutorProvider
import androidx.camera.core.impl.utils.Threads
import com.airbnb.lottie.A_2
import com.fastlane.photoeditor.PhotoEditorView
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.ICancelToken
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.location.zzem
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.b_2
import com.naver.maps.map.widget.ZoomControlView
import compat.ContextHelper
import concurrent.PendingResult
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import coroutine.PendingContinuation
import app.ui.binding.PhoneInputBinding
import enums.EnumIndex
import flow.MutableValueFlow
import futures.AsyncTransform
import androidx.browser.trusted.FutureUtils
import futures.ResultCallback
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import jalvitro.mobile.ui.component.common.FilterTagCell
import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment
import jalvitro.mobile.ui.screen.map.HospitalMapFragment
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.EnumMap
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import location.LocationServiceClient
import mapping.Mapper
import hospitalmap2.HospitalMapViewModel
import measurement.ConsentSource
import measurement.ConsentType
import measurement.ErrorReporter
import measurement.EventLogger
import measurement.LogChannel
import measurement.LogLevelMapping
import measurement.MeasurementClient
import measurement.MeasurementComponent
import measurement.MeasurementFlags
import measurement.NetworkCallback
import measurement.ResponseHandler
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as TypeEntry
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeTable as TypeListTable
import metadataread.ArrayCollector
import metadataread.HeaderReader
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor as ArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor as ArrayVisitor
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassIdentifier
import kotlin.reflect.jvm.internal.impl.name.Name as SimpleName
import options.Options
import options.OptionsHolder
import phenotype.PhenotypeHolder
import photofilter.EditorCallback
import photofilter.FilterType
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState.NodeState
import preview.PreviewImplementation
import preview.SurfacePreview
import preview.TexturePreview
import processing.OutputSurface
import processing.SurfaceRenderer
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException as IncompleteMessageException
import results.ResultFactory
import status.StatusCallback
import streamstate.StreamStateObserver

// kind selects which of the merged callbacks an instance serves; target is the object it acts on
class DelegatingCallback private constructor(@JvmField val kind: Int, @JvmField var target: Any?) :
    ResultCallback,
    ContentInfoSource,
    RemoteCall<Any?, Any?>,
    OnTokenCanceledListener,
    EditorCallback,
    AsyncTransform,
    b_2,
    ErrorReporter,
    NetworkCallback,
    ArgumentVisitor,
    ItemClickListener,
    StatusCallback,
    SurfaceRequestListener {
    constructor(kind: Int) : this(kind, target = null)

    constructor(target: Any?, kind: Int) : this(kind, target)
    /**
     * Holds the view weakly so this callback does not keep the TextureView alive.
     */
    constructor(textureView: TextureView) : this(5, WeakReference(textureView))
    constructor(typeTable: TypeListTable) : this(27, buildTypes(typeTable))
    constructor() : this(16, EnumMap<ConsentType, ConsentSource>(ConsentType::class.java))
    /**
     * Copies into a new EnumMap, so later puts here never change the caller's map.
     */
    constructor(mDefaultValues: EnumMap<ConsentType, ConsentSource>) : this(
        16,
        EnumMap<ConsentType, ConsentSource>(ConsentType::class.java).apply {
            putAll(mDefaultValues)
        }
    )

    constructor(cache: AnimationCache, source: AnimationSource) : this(0, cache)
    constructor(info: ContentInfo): this(6, info)

    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): DelegatingCallback {
            val collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode)
            // CollectionInfo.obtain takes hierarchical before selectionMode, so the arguments are
            // reordered here.
            return DelegatingCallback(collectionInfo, 9)
        }

        // marks every type from the first nullable index on as nullable
        private fun buildTypes(typeTable: TypeListTable): List<TypeEntry> = typeTable
            .run {
                var selfTypeList: List<TypeEntry> = typeList
                // Only when bit 1 of presenceFlags is set, entries at index firstNullable and
                // later are rebuilt with nullable true and bit 2 set. For example, firstNullable 2
                // over three types changes only index 2. A rebuilt entry that is not complete
                // throws.
                if (hasFirstNullable()) {
                    val selfTypeArgumentCount = firstNullable
                    selfTypeList = selfTypeList.mapIndexed { index, it ->
                        if (index >= selfTypeArgumentCount) {
                            val builder = TypeEntry.newBuilder(it)
                            builder.setNullable(true)
                            builder.build()
                                .also { built ->
                                    if (!built.isInitialized()) throw IncompleteMessageException(built)
                                }
                        } else it
                    }
                }
                selfTypeList
            }

    }

    /**
     * For kind 3 the surface is closed on failure. Other kinds only log.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            3 -> (target as ClosableSurface).close()
            else -> CameraLog.error("SurfaceProcessorNode", "Downstream node failed to provide Surface.", e)
        }
    }
    override fun onSuccess() {
        val continuation = target as PendingContinuation
        // Skipped when canResume is false, so resumeWith is not called in that state.
        if (continuation.canResume()) {
            continuation.resumeWith(true)
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind){
            3 -> result as Void?
            else -> {
                val surfaceOutput = result as OutputSurface
                val renderer = (target as NodeState).processor as SurfaceRenderer
                // Once the renderer is released, the output surface is closed here instead of
                // being handed to the renderer.
                if (renderer.released.get()) {
                    surfaceOutput.close()
                } else {
                    renderer.runSafely(TaskRunnable(10, renderer, surfaceOutput), SurfaceTask(surfaceOutput, 13))
                }
            }
        }
    }
    override fun onSurfaceRequested(request: PreviewSurfaceRequest) {
        // The code below touches view state, so calls from other threads re-post this same request
        // to the view's main executor and return. The work therefore runs exactly once, on the
        // main thread.
        if (!Threads.isMainThread()) {
            ContextHelper.mainExecutor((target as PreviewView).context).execute(TaskRunnable(14, this, request))
            return
        }
        CameraLog.debug("PreviewView", "Surface requested by Preview.")
        val camera = request.camera
        (target as PreviewView).h = camera.getCameraInfo()
        request.setListener(
            ContextHelper.mainExecutor(
                (target as PreviewView).context
            ), SurfaceCallback(
            this, camera, request, 2
        )
        )
        val implementation = (target as PreviewView).b
        val implementationMode = (target as PreviewView).a
        // The implementation is replaced when the current one is not a SurfacePreview, or when
        // PreviewView.b reports true for this request and mode. Otherwise the existing
        // SurfacePreview is reused.
        if (implementation !is SurfacePreview || PreviewView.b(
                request,
                implementationMode
            )
        ) {
            val previewView = target as PreviewView
            val newImplementation: PreviewImplementation =
                if (PreviewView.b(request, previewView.a)) {
                    // A new TexturePreview starts with no frame marked as updated and an empty
                    // nextFrame holder.
                    TexturePreview(target as PreviewView, (target as PreviewView).c).also { texturePreview ->
                        texturePreview.frameUpdated = false
                        texturePreview.nextFrame = AtomicReference()
                    }
                } else {
                    SurfacePreview(target as PreviewView, (target as PreviewView).c)
                }
            previewView.b = newImplementation
        }
        val cameraInfo = camera.getCameraInfo()
        val viewPort = (target as PreviewView).e
        val currentImplementation = (target as PreviewView).b
        // Built from the implementation chosen above, so it has to follow the swap.
        val k1 = StreamStateObserver(cameraInfo, viewPort, currentImplementation)
        val streamState = (target as PreviewView).f
        streamState.set(k1)
        val observable = camera.getStateObservable()
        val mainExecutor = ContextHelper.mainExecutor((target as PreviewView).context)
        // Locks the observers map so the previous observer is deactivated and replaced in one
        // step. The old entry stops delivering before the new entry for the same key takes its
        // place. The shared executor then gets both entries.
        synchronized((observable.observers as HashMap<*, *>)) {
            val previous = (observable.observers as HashMap<*, *>)[k1] as ObserverEntry?
            previous?.active?.set(false)
            val entry = ObserverEntry(mainExecutor, k1)
            @Suppress("UNCHECKED_CAST")
            (observable.observers as HashMap<Any?, Any?>)[k1] = entry
            val executor = ExecutorProvider.sharedExecutor()
            executor.execute(ObserverUpdateTask(observable, previous, entry, 1))
        }
        val activeImplementation = (target as PreviewView).b
        val surfaceCallback = SurfaceCallback(this, k1, camera, 3)
        // The surface is requested from whichever implementation is active after any swap.
        activeImplementation.requestSurface(request, surfaceCallback)
    }

    override fun visitArray(f_: SimpleName?): ArrayVisitor? {
        val b_ = f_?.asString()
        // "data" and "filePartClassNames" share collector 0, and "strings" uses collector 1. Any
        // other array name returns null, so it is not visited.
        if ("data" == b_ || "filePartClassNames" == b_) {
            return ArrayCollector(this, 0)
        }
        return if ("strings" == b_) {
            ArrayCollector(this, 1)
        } else null
    }

    override fun b() {
        (target as ZoomControlView).i = 0
    }

    override fun onRequestFailed(code: Int, message: String) {
        val continuation = target as PendingContinuation
        if (continuation.canResume()) {
            continuation.resumeWith(ResultFactory.createFailure(Exception(message)))
        }
    }

    fun createOptionsHolder(): OptionsHolder {
        return OptionsHolder(target as Options)
    }

    override fun visitClassLiteral(f_: SimpleName?, value: ClassLiteralValue) {
        // no op
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    override fun visitEnum(f_: SimpleName?, enumClassId: ClassIdentifier, entryName: SimpleName) {
        // no op
    }

    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun visitEnd() {
        // no op
    }

    override fun onError(code: Int, message: String) {
        val continuation = target as PendingContinuation
        if (continuation.canResume()) {
            continuation.resumeWith(ResultFactory.createFailure(Exception(message)))
        }
    }

    override fun onCanceled() {
        val iCancelToken = target as ICancelToken
        // Cancellation is best-effort. A RemoteException from the token is swallowed.
        try {
            iCancelToken.cancel()
        } catch (unused: RemoteException) {
            // ignored
        }
    }

    override fun reportError(s: String?, s1: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(s)
        val eventLogger = target as EventLogger
        if (!empty) {
            // Only an empty or null first argument is accepted. Anything else throws before an
            // event is logged.
            throw IllegalStateException("Unexpected call on client side")
        }
        val currentTimeMillis = (eventLogger.client as MeasurementClient).clock.currentTimeMillis()
        eventLogger.logEvent("auto", "_err", bundle, true, true, currentTimeMillis)
    }

    override fun onResponse(s: String?, i: Int, e: IOException?, bytes: ByteArray?, map: Map<*, *>?) {
        val handler = target as ResponseHandler
        handler.handleResponse(s, i, e, bytes, map)
    }

    override fun onItemClick(any: Any?) {
        when (kind) {
            23 -> {
                val model = any as CountryCodeModel
                val countryCode = model.countryCode
                val inputPhoneNumFragment = target as InputPhoneNumFragment
                val currentCountry = (inputPhoneNumFragment.getSignUpViewModel().phoneCountryState.backing as MutableValueFlow).value as PhoneCountry
                // The typed number is cleared only when the country code actually changes. Picking
                // the same country keeps it.
                if (countryCode != currentCountry.countryCode) {
                    (inputPhoneNumFragment.getBinding() as PhoneInputBinding).phoneNumberInput.setText("")
                }
                val countryViewModel = inputPhoneNumFragment.getViewModel()
                val toPhoneCountry = countryViewModel.mapper.toPhoneCountry(model)
                val signUpViewModel = inputPhoneNumFragment.getSignUpViewModel()
                // retries until the selected country is swapped in atomically
                do {
                    val state = signUpViewModel.selectedPhoneCountry
                    val first = state.value
                } while (!state.compareAndSet(first, toPhoneCountry))
            }
            else -> {
                val cell = any as FilterTagCell
                val mapFragment = target as HospitalMapFragment
                val places = mapFragment.getViewModel().places
                // Throws unless places is non-null and holds a place whose id matches the cell's
                // id.
                val place = places?.first { it.id == cell.id }!!
                val latitude = place.latitude
                val longitude = place.longitude
                val coord = LatLng(latitude, longitude)
                mapFragment.getViewModel()
                // A place without a level is treated as level 1.
                val intZoomLevel = place.level ?: 1
                val defaultZoomLevel = HospitalMapViewModel.zoomLevelFor(intZoomLevel)
                mapFragment.moveCamera(CameraPosition(coord, defaultZoomLevel), true)
            }

        }
    }

    override fun visit(f_: SimpleName?, value: Any?) {
        val b_ = f_?.asString()
        val equals = "version" == b_
        val header = target as HeaderReader
        if (equals) {
            // The version is kept only when the value is an IntArray; other types leave it
            // unchanged. A non-String multifileClassName clears the field to null.
            if (value is IntArray) {
                header.version = value
            }
        } else if ("multifileClassName" == b_) {
            header.multifileClassName = if (value is String) value else null
        }
    }

    override fun visitAnnotation(f_: SimpleName?, b_: ClassIdentifier): ArgumentVisitor? {
        return null
    }

    fun getType(i: Int): TypeEntry {
        @Suppress("UNCHECKED_CAST")
        return (target as List<TypeEntry>)[i]
    }

    override fun apply(p0: Any?): PendingResult {
        return FutureUtils.immediate((target as Mapper).apply(p0))
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun getContentInfo(): ContentInfo {
        return target as ContentInfo
    }

    override fun onItemLongClick(model: Any?) {
        when(kind) {
            23 -> {
                model as CountryCodeModel
            }
            else -> {
                model as FilterTagCell
            }
        }
    }

    @Throws(RemoteException::class)
    override fun accept(p0: Any?, p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val task = p1 as TaskCompletionSource<Any>
        val locationClient = p0 as LocationServiceClient
        val pendingIntent = target as PendingIntent?
        Preconditions.checkNotNull(pendingIntent, "PendingIntent can not be null.")
        locationClient.submit(zzem(null, pendingIntent, ""), task)
    }

    fun getBuffer(): ByteBuffer {
        return (target as Image.Plane).buffer
    }

    fun getPixelStride(): Int {
        return (target as Image.Plane).pixelStride
    }

    fun getRowStride(): Int {
        return (target as Image.Plane).rowStride
    }

    fun logWithLevel(level: Int, message: String, args: List<*>, primary: Boolean, secondary: Boolean) {
        // The level passes through EnumIndex and then the LogLevelMapping table. The resulting
        // ordinal picks the channel, and unknown ordinals fall back to info.
        val ordinal = LogLevelMapping.ordinals[EnumIndex.ordinalOf(level)]
        val component = target as MeasurementComponent
        val channel: LogChannel = when (ordinal) {
            1 -> component.getLog().verbose
            // For ordinals 2 and 3, primary wins over secondary. The plain channel is used only
            // when both are false.
            2 -> if (primary) {
                component.getLog().warningPrimary
            } else if (!secondary) {
                component.getLog().warningPlain
            } else {
                component.getLog().warning
            }
            3 -> if (primary) {
                component.getLog().errorPrimary
            } else if (!secondary) {
                component.getLog().errorPlain
            } else {
                component.getLog().error
            }
            4 -> component.getLog().debug
            else -> component.getLog().info
        }
        // One to three args use the matching overload. Any other count, including zero, logs only
        // the message and drops the args.
        when (args.size) {
            1 -> channel.logOne(args[0], message)
            2 -> channel.logTwo(args[0], args[1], message)
            3 -> channel.logThree(message, args[0], args[1], args[2])
            else -> channel.log(message)
        }
    }

    fun setConsentSource(type: ConsentType, value: Int) {
        // Both -20 and 0 map to API. Every value not listed becomes UNSET.
        val source = when (value) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        @Suppress("UNCHECKED_CAST")
        (target as EnumMap<ConsentType, ConsentSource>)[type] = source
    }

    fun putConsentSource(type: ConsentType, source: ConsentSource) {
        @Suppress("UNCHECKED_CAST")
        (target as EnumMap<ConsentType, ConsentSource>)[type] = source
    }

    // stores the bundle as query parameters of a uri, with the time it was stored
    fun storeUriParameters(bundle: Bundle, path: String) {
        val client = target as MeasurementClient
        val worker = client.worker
        MeasurementClient.checkWorker(worker)
        // Expects to run on the client's worker thread.
        worker.assertOnWorkerThread()
        // A disabled client stores nothing, and any earlier URI and time stay as they were.
        if (!client.isDisabled()) {
            val uri: String?
            if (bundle.isEmpty) {
                uri = null
            } else {
                // An empty path becomes "auto". Bundle {a="1"} with path "" yields "auto?a=1".
                val uriPath = if (path.isEmpty()) "auto" else path
                val builder = Uri.Builder()
                builder.path(uriPath)
                for (key in bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key))
                }
                uri = builder.build().toString()
            }
            if (!TextUtils.isEmpty(uri)) {
                val preferences = client.preferences
                MeasurementClient.checkPreferences(preferences)
                preferences.storedUri.set(uri)
                MeasurementClient.checkPreferences(preferences)
                val currentTimeMillis = client.clock.currentTimeMillis()
                preferences.storedUriTime.set(currentTimeMillis)
            }
        }
    }

    fun hasStoredUri(): Boolean {
        val preferences = (target as MeasurementClient).preferences
        MeasurementClient.checkPreferences(preferences)
        // A stored time above zero marks a stored URI. The time is written only together with a
        // non-empty URI.
        return preferences.storedUriTime.get() > 0L
    }

    fun isStoredUriExpired(): Boolean {
        if (!hasStoredUri()) {
            return false
        }
        val client = target as MeasurementClient
        val currentTimeMillis = client.clock.currentTimeMillis()
        val preferences = client.preferences
        MeasurementClient.checkPreferences(preferences)
        // Expired when the time since storage exceeds the storedUriTimeout flag. Stored at 1000
        // with now at 5000 and a timeout of 3000 gives 4000 > 3000, which is expired. With nothing
        // stored it always returns false.
        return currentTimeMillis - preferences.storedUriTime.get() > client.config.getLong(null, MeasurementFlags.storedUriTimeout)
    }

    override fun toString(): String {
        when (kind) {
            // "1" followed by each ConsentType's source code, in declaration order. Types missing
            // from the map contribute UNSET's code.
            16 -> {
                val res = StringBuilder()
                res.append("1")
                for (contentType in ConsentType.values()) {
                    val source = (target as EnumMap<*, *>)[contentType] as ConsentSource? ?: ConsentSource.UNSET
                    res.append(source.code)
                }
                return res.toString()
            }
            6 -> return "ContentInfoCompat{${target as ContentInfo}}"
            else -> return super.toString()
        }
    }

    fun onBitmapLoaded(bitmap: Bitmap?) {
        (target as PhotoEditorView).c.`setFilterEffect$photoeditor_release`(FilterType.NONE)
        (target as PhotoEditorView).c.`setSourceBitmap$photoeditor_release`(bitmap)
        Log.d("PhotoEditorView", "onBitmapLoaded() called with: sourceBitmap = [$bitmap]")
    }

    fun setOptions(options: Options) {
        target = options
    }

    fun requirePhenotypeContext(): Any {
        // Installs a default supplier the first time. This method then always throws and never
        // returns a value.
        if (PhenotypeHolder.supplier == null) {
            PhenotypeHolder.supplier = ValueSupplier(1)
        }
        synchronized(PhenotypeHolder.lock) {}
        throw IllegalStateException("Must call PhenotypeContext.setContext() first")
    }

    @Throws(IOException::class)
    fun parseAnimation(
        context: Context, cacheKey: String, inputStream: InputStream, contentType: String?, cacheName: String?
    ) : A_2 {
        var contentType: String? = contentType
        // A missing content type is treated as JSON.
        if (contentType == null) {
            contentType = "application/json"
        }
        val cache = target as AnimationCache

        val lottieComposition: A_2
        val format: AnimationFormat
        // The format comes from the content type, or from the part of cacheKey before the first
        // "?". For example, "anim.lottie?v=2" is checked as "anim.lottie" and read as ZIP.
        if ((contentType.contains("application/zip") ||
                    contentType.contains("application/x-zip") ||
                    contentType.contains("application/x-zip-compressed") ||
                    cacheKey
                        .split("\\?".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[0].endsWith(
                            ".lottie"
                        )) ) {
            AnimationLogger.debug()
            format = AnimationFormat.ZIP
            // With a cacheName, the stream is first written to a temp cache file and parsed from
            // that file, so the file can be kept afterwards. Without one, the stream is parsed
            // directly and nothing is cached.
            if (cacheName != null) {
                val file = cache.writeTempCacheFile(cacheKey, inputStream, format)
                lottieComposition = com.airbnb.lottie.o_2.f(context, ZipInputStream(FileInputStream(file)), cacheKey)
            } else {
                lottieComposition = com.airbnb.lottie.o_2.f(context, ZipInputStream(inputStream), null)
            }
        } else if (contentType.contains("application/gzip") || contentType.contains("application/x-gzip")
            || cacheKey.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].endsWith(".tgs")
        ) {
            AnimationLogger.debug()
            format = AnimationFormat.GZIP
            if (cacheName != null) {
                val file = cache.writeTempCacheFile(cacheKey, inputStream, format)
                lottieComposition = com.airbnb.lottie.o_2.c(cacheKey, GZIPInputStream(FileInputStream(file)))
            } else {
                lottieComposition = com.airbnb.lottie.o_2.c(null, GZIPInputStream(inputStream))
            }
        } else {
            AnimationLogger.debug()
            format = AnimationFormat.JSON
            if (cacheName != null) {
                val file = cache.writeTempCacheFile(cacheKey, inputStream, format)
                lottieComposition = com.airbnb.lottie.o_2.c(cacheKey, FileInputStream(file.absolutePath))
            } else {
                lottieComposition = com.airbnb.lottie.o_2.c(null, inputStream)
            }
        }
        // The temp file is kept only when the result's a is non-null. Every ".temp" in its path is
        // removed to form the final name. A failed rename only logs a warning, and the composition
        // is still returned.
        if (cacheName != null && lottieComposition.a != null) {
            val fileName = AnimationCache.cacheFileName(cacheKey, format, true)
            val temporaryFile = File(cache.cacheDirectory(), fileName)
            val cacheFile = File(temporaryFile.absolutePath.replace(".temp", ""))
            val renamed = temporaryFile.renameTo(cacheFile)
            cacheFile.toString()
            AnimationLogger.debug()
            if (!renamed) {
                AnimationLogger.warning(
                    "Unable to rename cache file " + temporaryFile.absolutePath + " to " + cacheFile.absolutePath + "."
                )
            }
        }
        return lottieComposition
    }
}
