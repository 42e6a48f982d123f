/*
 * Routes many unrelated callbacks and interfaces through one object, whose behavior is set by the
 * value kept in the mutable target and by the tag fixed at construction. Each method casts target
 * to the one type it needs and then forwards to it or works on it, so calling a method whose
 * expected type differs from the stored target fails with a ClassCastException. The constructors
 * decide what target holds: a service, a class loader, account storage that is read at once,
 * deserialization components built from the given parts, a pointer-node vector, or camera options
 * with target class and name filled in. The tag also picks the branch taken in onSuccess and
 * onFailure. The companion keeps one shared instance built from the application context, and it
 * builds instances from one-character setting codes.
 */
package app.handler

import android.app.Service
import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.view.Surface
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import app.ui.layout.ItemClickListener
import app.annotations.AnnotationLoader
import app.banner.EventTrackerCallback
import app.cache.AnalyticsRuntime
import app.cache.ExplorerPresenter
import app.cache.NetworkResponseListener
import app.cache.ResponseHandler
import app.cache.SettingStatus
import app.cache.SettingStatusParser
import app.callback.CompleterCallback
import app.camera.CameraFrame
import app.camera.CameraUseCase
import app.camera.ClosableHandle
import app.checks.Checks
import app.collection.ItemVector
import app.collections.EmptyItems
import app.constants.ClassLiteralValue
import app.core.CameraInfoExtractor
import app.core.ClassLoading
import app.core.DispatchRunnable
import app.crypto.EnginePolicy
import app.crypto.EngineWrapper
import app.descriptors.NotFoundClasses
import app.deserialization.DeserializationComponents
import app.deserialization.DeserializationConfig
import app.callback.CallbackDispatcher
import app.errors.ErrorReporter
import androidx.compose.ui.input.pointer.PointerEvent
import app.finder.ClassRequest
import app.findstate.FindUiState
import androidx.camera.core.impl.utils.futures.FutureCallback
import app.header.ArrayCollector
import app.header.HeaderKind
import app.header.HeaderVisitor
import app.hittest.PointerNode
import app.imageload.RequestDisposable
import app.imageview.ImageViewRequests
import app.javaclass.TypeParameterOwner
import app.javapackages.PackageFragmentProvider
import app.jvmbuiltins.JvmBuiltIns
import app.kotlinclass.AnnotationArgumentVisitor
import app.kotlinclass.AnnotationArrayArgumentVisitor
import app.kotlinclass.FlexibleTypeDeserializer
import androidx.compose.ui.layout.LayoutCoordinates
import java.lang.module.ModuleDescriptor
import app.names.ClassId
import jalvitro.mobile.domain.model.event.Name
import app.platform.ClassPartsProvider
import app.platform.DeclarationFilter
import app.platform.PlatformDefaults
import app.pointer.PointerChanges
import exception.MessageException
import app.protobuf.ProtoBufUtil
import app.reader.CameraResult
import app.recaptcha.ParcelSupport
import app.recaptcha.RecaptchaApi
import com.google.android.recaptcha.RecaptchaClient
import app.recaptcha.RecaptchaService
import app.recaptcha.ResultBinder
import app.runnables.PendingTask
import app.sam.SamConversionResolver
import app.storage.StorageManager
import app.target.TargetConfig
import app.task.ConfigOptions
import app.task.DevMenuClickAction
import app.task.MutableOptions
import app.task.ResultCallback
import androidx.camera.core.impl.UseCaseConfig
import app.typeattrs.TypeAttributeTranslators
import app.typechecker.TypeChecker
import app.values.IntValue
import androidx.camera.core.imagecapture.ImagePipeline
import app.vision.PendingResult

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.ICancelToken
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.internal.mlkit_vision_mediapipe.R0_2
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhv
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhz
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.gms.recaptchabase.ExecuteRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.naver.maps.map.a_2
import com.naver.maps.map.widget.ZoomControlView

import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.ui.screen.login.find.FindFragment

import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.UUID
import java.util.concurrent.Executor

import javax.crypto.NoSuchPaddingException

/**
 * Only onSuccess and onFailure read tag. Target can change after construction, through setValue or
 * a constructor body, so every method reads it at the moment it is called.
 */
open class MultiTypeHandler(
    target: Any?,
    val tag: Int,
) : RequestDisposable, zzhz,
    UseCaseConfig,
    FutureCallback,
    DevMenuClickAction,
    OnTokenCanceledListener,
    RemoteCall<Any, Any>,
    a_2,
    ItemClickListener,
    NetworkResponseListener,
    OnCompleteListener<Any?>,
    AnnotationArgumentVisitor,
    EnginePolicy {

    /**
     * Holds whatever the chosen constructor passed in or built; no method checks its type before
     * casting it.
     */
    var target: Any? = target

    /**
     * The Boolean is never read; it only keeps this overload apart from the single-Int
     * constructor, which also builds a target.
     */
    constructor(tag: Int, ignored: Boolean) : this(null, tag)

    /**
     * Preconditions.checkNotNull throws on a null service before the primary constructor stores
     * it.
     */
    constructor(service: Service) : this(Preconditions.checkNotNull(service), 20)

    constructor(classLoader: ClassLoader) : this(classLoader, 4)

    constructor(onBannerClick: EventTrackerCallback) : this(onBannerClick, 29)

    /**
     * Stores the AccountStorage obtained for this context, then at once reads the saved account
     * and options into it; the companion getInstance calls this with the application context.
     */
    constructor(context: Context) : this(AccountStorage.getInstance(context), 0) {
        val storage = target as AccountStorage
        storage.readSavedAccount()
        storage.readSavedOptions()
    }

    constructor(
        storageManager: StorageManager,
        moduleDescriptor: ModuleDescriptor,
        classDataFinder: K1_2,
        annotationAndConstantLoader: AnnotationLoader,
        packageFragmentProvider: PackageFragmentProvider,
        notFoundClasses: NotFoundClasses,
        kotlinTypeChecker: TypeChecker,
        typeAttributeTranslators: TypeAttributeTranslators,
    ) : this(null, 22) {
        // When the module's built-ins are JvmBuiltIns, their customizer serves as both the
        // class-parts provider and the declaration filter; otherwise PlatformDefaults supplies
        // both.
        val jvmBuiltIns = moduleDescriptor.builtIns as? JvmBuiltIns
        val emptyItems = EmptyItems.INSTANCE
        val classPartsProvider: ClassPartsProvider = jvmBuiltIns?.getCustomizer() ?: PlatformDefaults.NO_CLASS_PARTS
        val declarationFilter: DeclarationFilter = jvmBuiltIns?.getCustomizer() ?: PlatformDefaults.NO_FILTER
        // The same EmptyItems instance is passed both directly and to the SamConversionResolver,
        // and errors go to ErrorReporter.DO_NOTHING, so reported deserialization errors are
        // dropped here.
        target = DeserializationComponents(
            storageManager,
            moduleDescriptor,
            classDataFinder,
            annotationAndConstantLoader,
            packageFragmentProvider,
            ErrorReporter.DO_NOTHING,
            FlexibleTypeDeserializer.INSTANCE,
            emptyItems,
            notFoundClasses,
            classPartsProvider,
            declarationFilter,
            ProtoBufUtil.EXTENSION_REGISTRY,
            kotlinTypeChecker,
            SamConversionResolver(storageManager, emptyItems),
            typeAttributeTranslators.translators,
            DeserializationConfig.ENTRIES_SUPPORT,
        )
    }

    constructor(tag: Int) : this(null, tag) {
        // Tag 11 gets an empty vector with room for 16 pointer nodes, which the pointer dispatch
        // methods below use; every other tag gets camera options.
        when (tag) {
            11 -> {
                target = ItemVector(arrayOfNulls<PointerNode>(16))
            }

            else -> {
                val options = MutableOptions.create()
                target = options
                // a missing option is reported by an IllegalArgumentException
                var previousClass: Any? = null
                try {
                    previousClass = options.retrieveOption(TargetConfig.OPTION_TARGET_CLASS)
                } catch (e: IllegalArgumentException) {
                }
                // A target class already set to anything other than CameraUseCase is rejected;
                // when none is set the check passes and CameraUseCase is written.
                val factoryClass = previousClass as Class<*>?
                if (factoryClass != null && factoryClass != CameraUseCase::class.java) {
                    throw IllegalArgumentException(
                        "Invalid target class configuration for $this: $factoryClass",
                    )
                }
                val mutableOptions = target as MutableOptions
                mutableOptions.insertOption(TargetConfig.OPTION_TARGET_CLASS, CameraUseCase::class.java)
                var targetName: Any? = null
                try {
                    targetName = mutableOptions.retrieveOption(TargetConfig.OPTION_TARGET_NAME)
                } catch (e: IllegalArgumentException) {
                }
                // A name is made only when none exists: the canonical name of CameraUseCase, a
                // hyphen and a random UUID, so two such handlers never share a name.
                if (targetName == null) {
                    val id = CameraUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
                    mutableOptions.insertOption(TargetConfig.OPTION_TARGET_NAME, id)
                }
            }
        }
    }

    private fun ignoreError(th: Throwable) {

    }

    /**
     * Works only after setValue stored an Int or null in target; any other target makes the cast
     * fail.
     */
    fun build() = IntValue(target as Int?)

    /**
     * Sends the event to every child and returns true if any child returned true. The loop body
     * runs before its exit check, so the size test protects an empty vector from reading index 0.
     */
    fun dispatchMainEventPass(changes: PointerChanges, coordinates: LayoutCoordinates, event: PointerEvent, isInBounds: Boolean): Boolean {
        val children = target as ItemVector<*>
        val size = children.size
        var result = false
        if (size > 0) {
            val content = children.content
            var index = 0
            while (true) {
                val entry = content[index] as PointerNode
                val entryResult = entry.dispatchMainEventPass(changes, coordinates, event, isInBounds)
                // Calling the child before the or means a true result from an earlier child never
                // short-circuits the later children out of the dispatch.
                result = entryResult || result
                index++
                if (index >= size) {
                    break
                }
            }
        }
        return result
    }

    fun cleanUpHits(event: PointerEvent) {
        val children = target as ItemVector<*>
        // Walks backwards so removeAt does not shift indices still to be visited; a node is
        // dropped once its pointer id set is empty.
        for (i in children.size - 1 downTo 0) {
            val entryValue = children.content[i] as PointerNode
            if (entryValue.pointerIds.size == 0) {
                children.removeAt(i)
            }
        }
    }

    /**
     * Builds the binary class name. Nested parts are joined with $ instead of dots, and the
     * package is prefixed unless it is the root. For example, package a.b with relative name
     * Outer.Inner gives a.b.Outer$Inner.
     */
    fun findClass(request: ClassRequest): TypeParameterOwner? {
        val classId = request.classId
        val relativeName = classId.relativeClassName.asString().replace('.', '$')
        val packageName = classId.packageFqName
        val className = if (!packageName.isRoot()) packageName.asString() + "." + relativeName else relativeName
        val loadedClass = ClassLoading.tryLoadClass(target as ClassLoader, className)
        // A null from tryLoadClass becomes a null result, not an exception.
        return if (loadedClass == null) null else TypeParameterOwner(loadedClass)
    }

    /**
     * The index moves on only when a node stays. After removeAt the next node slides into slot i,
     * so it is checked without incrementing. A detached node is cancelled before removal; an
     * attached one has its own detached descendants pruned recursively.
     */
    fun removeDetachedNodes() {
        var i = 0
        while (true) {
            val children = target as ItemVector<*>
            if (i < children.size) {
                val e = children.content[i] as PointerNode
                if (!e.modifierNode.isAttached) {
                    e.dispatchCancel()
                    children.removeAt(i)
                } else {
                    i++
                    e.removeDetachedNodes()
                }
            } else {
                return
            }
        }
    }

    fun setValue(size: Int?) {
        target = size
    }

    /**
     * Holds both this object's monitor and the storage lock while the preferences are wiped.
     * apply() updates them in memory at once and writes to disk in the background.
     */
    @Synchronized
    fun clear() {
        val storage = target as AccountStorage
        val lock = storage.lock
        lock.lock()
        try {
            storage.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    fun getPresenter(): ExplorerPresenter {
        // Gets the runtime for the service target with two null arguments and makes sure its
        // presenter is initialized before returning it.
        return AnalyticsRuntime.getInstance(target as Service, null, null).presenter.apply {
            AnalyticsRuntime.ensureInitialized(this)
        }
    }

    @Throws(RemoteException::class)
    override fun accept(o1: Any, o2: Any) {
        val client: BaseGmsClient<*> = o1 as RecaptchaClient
        val source = o2 as TaskCompletionSource<*>
        val api = RecaptchaApi.API
        val request = target as ExecuteRequest
        val callback = ResultBinder(0, source)
        val service = client.service as RecaptchaService
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService")
        val parcelValue = ParcelSupport.VALUE
        obtain.writeStrongBinder(callback)
        obtain.writeInt(1)
        request.writeToParcel(obtain, 0)
        service.transact(2, obtain)
    }

    override fun onItemLongClick(countryCode: Any?) {
    }

    override fun close() {
        (target as CameraResult).close()
    }

    override fun dispose() {
        val manager = ImageViewRequests.requestManager(target as ImageView)
        // only the disposable that is still current on the view may dispose its request
        val isDisposed = synchronized(manager) {
            this !== manager.currentDisposable
        }
        // Returns early when another disposable has taken this one's place, so a stale handle
        // cannot cancel a newer load. The manager is fetched again and disposed outside the lock.
        if (isDisposed) {
            return
        }
        ImageViewRequests.requestManager(target as ImageView).dispose()
    }

    /**
     * Like the other image methods here, this forwards directly to the CameraResult target.
     */
    override fun acquireLatestImage(): CameraFrame? {
        return (target as CameraResult).acquireLatestImage()
    }

    override fun acquireNextImage(): CameraFrame? {
        return (target as CameraResult).acquireNextImage()
    }

    override fun getConfig(): ConfigOptions {
        return target as ConfigOptions
    }

    override fun getHeight(): Int {
        return (target as CameraResult).getHeight()
    }

    override fun getWidth(): Int {
        return (target as CameraResult).getWidth()
    }

    override fun getImageFormat(): Int {
        return (target as CameraResult).getImageFormat()
    }

    /**
     * Sets the selected phone country and then clears the error message. Each write is a
     * compare-and-set loop that rereads and retries if another writer changed the value between
     * read and set, so a concurrent update is not overwritten with a stale copy.
     */
    override fun onItemClick(p0: Any?) {
        val model = p0 as CountryCodeModel
        val fragment = target as FindFragment

        val viewModel = fragment.viewModel
        val country = fragment.viewModel.countryMapper.toPhoneCountry(model)
        do {
            val countryFlow = viewModel.phoneCountry
            val current = countryFlow.value
        } while (!countryFlow.compareAndSet(current, country))
        do {
            val stateFlow = viewModel.uiState
            val state = stateFlow.value
        } while (!stateFlow.compareAndSet(state, (state as FindUiState).copy(errorMessage = "")))
    }

    override fun k() {
        (target as ZoomControlView).i = 0
    }

    override fun onResponse(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (target as ResponseHandler).handleResponse(url, status, error, body, headers)
    }

    override fun getMaxImages(): Int {
        return (target as CameraResult).getMaxImages()
    }

    override fun visitEnd() {
    }

    override fun visitEnum(name: Name, enumClassId: ClassId, entryName: Name) {
    }

    /**
     * A RemoteException from the remote cancel is swallowed, so cancelling never throws back to
     * the caller.
     */
    override fun onCanceled() {
        val token = target as ICancelToken
        try {
            token.cancel()
        } catch (unused: RemoteException) {
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val activity = target as OssLicensesActivity
        // Returns without touching views when the activity is destroyed or finishing, since the
        // task can complete after the screen is gone.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        val packageName = activity.packageName
        // Picks the package passed to K1_2.A: the String result of g when that task succeeded,
        // otherwise the activity's own package name.
        activity.i = K1_2.A(activity, if (activity.g.isSuccessful) activity.g.result as String else packageName)
        val layoutInflater = activity.layoutInflater
        val layoutResources = activity.i
        val resources = layoutResources.resources as Resources
        // The layout, scroll view and text view are found by name in the resources and package of
        // the object stored in i, not in the activity's own resources.
        activity.setContentView(
            layoutInflater.inflate(
                resources.getXml(
                    resources.getIdentifier(
                        "libraries_social_licenses_license_activity",
                        "layout",
                        layoutResources.packageName as String,
                    ),
                ),
                null,
                false,
            ),
        )
        val scrollResources = activity.i
        activity.c = activity.findViewById<ScrollView>(
            (scrollResources.resources as Resources).getIdentifier("license_activity_scrollview", "id", scrollResources.packageName as String),
        )
        val textResources = activity.i
        activity.d = activity.findViewById<TextView>(
            (textResources.resources as Resources).getIdentifier("license_activity_textview", "id", textResources.packageName as String),
        )
        // A successful f result replaces b. If b is still null or empty, the text is read from the
        // file at path when one is given, otherwise from the raw resource, with the same offset
        // and length in both cases.
        if (activity.f.isSuccessful) {
            activity.b = activity.f.result as String
        }
        val loadedText = activity.b
        if (loadedText == null || loadedText.isEmpty()) {
            val license = activity.a
            val offset = license.b
            val path = license.d
            val length = license.c
            val text: String?
            if (path.isNotEmpty()) {
                var fileText: String? = null
                try {
                    fileText = CameraInfoExtractor.readText(BufferedInputStream(FileInputStream(path)), offset, length)
                } catch (e: FileNotFoundException) {
                }
                // A missing file or an empty read is fatal; the FileNotFoundException is caught
                // only so the code falls through to this throw.
                if (fileText == null || fileText.isEmpty()) {
                    throw RuntimeException(path + " does not contain res/raw/third_party_licenses")
                }
                text = fileText
            } else {
                val appResources = activity.applicationContext.resources
                text = CameraInfoExtractor.readText(
                    appResources.openRawResource(
                        appResources.getIdentifier(
                            "third_party_licenses",
                            "raw",
                            appResources.getResourcePackageName(2131951619),
                        ),
                    ),
                    offset,
                    length,
                )
            }
            activity.b = text
        }
        // If no text was found anywhere, a fixed string resource is shown instead.
        if (activity.b == null) {
            activity.b = activity.getString(2132018034)
        }
        activity.d.text = activity.b
        // When e is zero nothing more is done; otherwise a DispatchRunnable built with this
        // handler and 11 is posted to the scroll view's message queue.
        if (activity.e == 0) {
            return
        }
        activity.c.post(DispatchRunnable(this, 11))
    }

    override fun onFailure(th: Throwable) {
        // Tag 6 closes the ClosableHandle on failure and ignores success. Tag 7 runs the
        // PendingTask on success and ignores failure. Any other tag settles a CompleterCallback.
        when (tag) {
            6 -> (target as ClosableHandle).close()
            7 -> {
            }
            else -> (target as CompleterCallback).reject(th)
        }
    }

    override fun onSuccess(obj: Any?) {
        when (tag) {
            6 -> {
            }
            7 -> (target as PendingTask).run()
            else -> {
                // If resolve throws, the same callback is rejected with that error, so it is still
                // settled.
                val callback = target as CompleterCallback
                try {
                    callback.resolve(obj)
                } catch (th: Throwable) {
                    callback.reject(th)
                }
            }
        }
    }

    override fun visitAnnotation(classId: ClassId, name: Name): AnnotationArgumentVisitor? {
        return null
    }

    /**
     * Only the d1 and d2 arrays are collected, by an ArrayCollector with index 0 or 1
     * respectively; returning null skips any other array.
     */
    override fun visitArray(name: Name): AnnotationArrayArgumentVisitor? {
        val key = name.asString()
        if ("d1" == key) {
            return ArrayCollector(this, 0)
        }
        if ("d2" == key) {
            return ArrayCollector(this, 1)
        }
        return null
    }

    override fun clearOnImageAvailableListener() {
        (target as CameraResult).clearOnImageAvailableListener()
    }

    /**
     * Each known key is stored only when its value has the expected type; unknown keys and
     * mismatched types are ignored. A k id missing from BY_ID becomes HeaderKind.UNKNOWN, and an
     * empty xs string leaves extraString as it was.
     */
    override fun visit(name: Name, value: Any?) {
        val key = name.asString()
        val visitor = target as HeaderVisitor
        if ("k" == key) {
            if (value is Int) {
                val kind = HeaderKind.BY_ID.get(value) as HeaderKind?
                visitor.kind = kind ?: HeaderKind.UNKNOWN
            }
        } else if ("mv" == key) {
            if (value is IntArray) {
                visitor.metadataVersion = value
            }
        } else if ("xs" == key) {
            if (value is String) {
                if (!value.isEmpty()) {
                    visitor.extraString = value
                }
            }
        } else if ("xi" == key) {
            if (value is Int) {
                visitor.extraInt = value
            }
        }
    }

    override fun getSurface(): Surface {
        return (target as CameraResult).getSurface()
    }

    override fun visitClassLiteral(name: Name, value: ClassLiteralValue) {
    }

    /**
     * The listener is wrapped in CallbackDispatcher(4, this, listener) before being registered
     * with the CameraResult on the given executor.
     */
    override fun setOnImageAvailableListener(listener: ResultCallback<*>, executor: Executor) {
        (target as CameraResult).setOnImageAvailableListener(CallbackDispatcher(4, this, listener), executor)
    }

    /**
     * Passes null as the second argument to EngineWrapper.getInstance; the declared checked
     * exceptions come from that call.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String): Any? {
        return (target as EngineWrapper).getInstance(algorithm, null)
    }

    /**
     * A null or empty list is ignored. The key comes from the first packet's zzb and is also
     * passed to R0_2 under a timing label. Removing the pending result from the map means each
     * result completes its task at most once. Preconditions.checkNotNull throws if the pipeline
     * has no pending-results map.
     */
    override fun zza(list: MutableList<*>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        val zzb = (list[0] as zzhv).zzb()
        R0_2.d("From creating image packet to getting result packet").c(zzb)
        val pending = Preconditions.checkNotNull((target as ImagePipeline).pendingResults).remove(zzb) as PendingResult?
        if (pending != null) {
            @Suppress("UNCHECKED_CAST")
            val source = pending.taskSource as TaskCompletionSource<Any?>
            try {
                // A MessageException from the converter fails the task rather than escaping this
                // callback.
                source.setResult(pending.converter.convert(list))
            } catch (e: MessageException) {
                source.setException(e)
            }
        }
    }

    companion object {

        var instance: MultiTypeHandler? = null

        /**
         * Creates the instance lazily under the class lock, so concurrent first calls build only
         * one. Only the application context is kept, and later calls with any context return that
         * first instance.
         */
        fun getInstance(context: Context): MultiTypeHandler {
            synchronized(MultiTypeHandler::class.java) {
                val applicationContext = context.applicationContext
                var current = instance
                if (current == null) {
                    current = MultiTypeHandler(applicationContext)
                    instance = current
                }
                return current
            }
        }

        /**
         * Only a code of exactly one character is parsed; null, empty or longer codes give
         * UNINITIALIZED. For example, "ab" yields UNINITIALIZED, while a single character goes to
         * SettingStatusParser.fromCode.
         */
        fun forCode(code: String?): MultiTypeHandler {
            val status: SettingStatus =
                if (!TextUtils.isEmpty(code) && code!!.length <= 1) SettingStatusParser.fromCode(code[0]) else SettingStatus.UNINITIALIZED
            return MultiTypeHandler(status, 18)
        }
    }
}
