package app.camera

import analytics.logAttribution
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Pair
import android.util.Range
import android.util.Size
import android.widget.EditText
import app.pool.ObjectPool
import app.core.CameraInfoExtractor
import androidx.camera.core.Logger as DebugLog
import app.core.ProtoTag
import app.core.ProtoTagValue
import app.support.CameraAccessFailure
import androidx.camera.core.DynamicRange as DynamicRangeSpec
import androidx.camera.core.impl.AttachedSurfaceInfo as AttachedSurface
import app.task.ConfigOptions
import androidx.camera.core.impl.ImageInputConfig as InputConfig
import androidx.camera.core.impl.MutableOptionsBundle as MutableOptions
import app.task.SizeCategory
import androidx.camera.core.impl.StreamSpec as StreamSettings
import app.task.SurfaceEntry
import app.task.SurfaceSizeTable
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType as SurfaceStreamType
import app.task.UseCaseBase
import attributes.AttributeSet2
import builders.SpecBuilder
import androidx.core.util.Preconditions as Conditions
import combination.CameraSupportInfo
import combination.FeatureSettings
import combination.RecommendedDynamicRange
import combination.SurfaceCombinationRules
import com.google.android.gms.internal.measurement.A_2
import com.google.android.gms.internal.measurement.E_2
import com.google.android.gms.internal.measurement.O_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import compat.CameraManagerWrapper
import compat.CharacteristicsHolder
import deserialization.JsonContext
import deserialization.JsonDeserializerRegistry
import app.navigation.DialogHelper
import dynamicrange.CameraResult
import emoji.EmojiWatcher
import emoji.WatcherEditableFactory
import androidx.datastore.preferences.protobuf.FieldInfo
import app.ixvinix.IsFrayAuthorizedUseCase
import frayauth.FrayAuthorizationCheck
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonFilterProperty
import jalvitro.mobile.domain.model.network.event.EventSearch
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.screen.search.SearchFragment
import app.profile.ProfileSource
import androidx.camera.camera2.impl.Camera2ImplConfig as CaptureOptions
import java.lang.reflect.Type
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.ui.layout.ItemClickListener
import locks.LockEntry
import app.usecase.LoadMyPageSummaries
import androidx.camera.core.internal.TargetConfig as UseCaseKeys
import processing.DataProcessor
import profiles.ProfileConstraints
import quirks.QuirkLookup
import javax.imageio.spi.ServiceRegistry
import quirks.ServiceState
import quirks.SizeOverride
import ranges.DynamicRangeConstraints
import repository.AccountRepository2
import repository.MemberRepository
import requests.RequestTracker
import results.DeserializedValue
import app.search2.SearchEventType
import sharing.SharedStreamConfig
import sizes.AreaComparator
import state.Invalidator
import styles.DialogStyle
import tasks.TaskTracker
import threads.CameraInstanceProvider
import util.Arguments
import values.ValueComputer
import values.ValueKey

/**
 * Shared implementation whose behaviour is selected by [createTag]; [primary] and [secondary]
 * hold the state of the selected variant.
 */
@Suppress("UNCHECKED_CAST")
class CameraSurfaceResolver : A_2, ItemClickListener, ValueComputer, DataProcessor, OnCompleteListener<Any?> {
    @JvmField
    val createTag: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(createTag: Int, primary: Any?, secondary: Any?) {
        this.createTag = createTag
        this.primary = primary
        this.secondary = secondary
    }

    constructor(createTag: Int, flag: Boolean) {
        this.createTag = createTag
    }

    /**
     * Tag 10. SupervisorJob keeps one failed check from cancelling the other checks launched on
     * this scope.
     */
    constructor(isFrayAuthorizedUseCase: IsFrayAuthorizedUseCase) {
        createTag = 10
        primary = isFrayAuthorizedUseCase
        secondary = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    }

    /**
     * Tag 0. Backs a delegated property that starts at initialValue.
     */
    constructor(initialValue: Any?, invalidator: Invalidator) {
        createTag = 0
        primary = invalidator
        secondary = initialValue
    }

    /**
     * Tag 15 holds a lock map and a pool. Every other tag holds an id map and a counter starting
     * at 0.
     */
    constructor(createTag: Int) {
        this.createTag = createTag
        when (createTag) {
            15 -> {
                primary = HashMap<String, LockEntry>()
                secondary = ObjectPool(2)
            }
            else -> {
                primary = ConcurrentHashMap<String, Int>()
                secondary = AtomicInteger(0)
            }
        }
    }

    /**
     * Tag 14. Builds one CameraSupportInfo per id, and all of them share one ProfileSource. A
     * wrapper passed in is reused; otherwise one is created.
     */
    @Throws(CameraAccessFailure::class)
    constructor(context: Context, cameraManager: Any?, cameraIds: LinkedHashSet<String>) {
        createTag = 14
        val profileSource = ProfileSource(5)
        primary = HashMap<String, CameraSupportInfo>()
        secondary = profileSource
        val cameraManagerWrapper = if (cameraManager is CameraManagerWrapper) {
            cameraManager
        } else {
            CameraManagerWrapper.from(context, CameraInstanceProvider.handler())
        }
        for (cameraId in cameraIds) {
            val supportInfo = CameraSupportInfo(context, cameraId, cameraManagerWrapper, secondary as ProfileSource)
            (primary as HashMap<String, CameraSupportInfo>)[cameraId] = supportInfo
        }
    }

    constructor(name: String) {
        createTag = 19
        secondary = null
        primary = name
    }

    constructor(handler: Handler) {
        createTag = 16
        primary = HashMap<Any?, Any?>()
        secondary = handler
    }

    /**
     * Tag 5. The watcher is attached before the editable factory is set.
     */
    constructor(editText: EditText) {
        createTag = 5
        primary = editText
        val watcher = EmojiWatcher(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked, so the factory is created once for the whole process. Class.forName is
        // called with initialize = false. If the lookup fails, the failure is ignored and the
        // factory is still installed.
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            WatcherEditableFactory::class.java.classLoader,
                        )
                    } catch (e: Throwable) {
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance)
    }

    constructor(myRepository: AccountRepository2, memberRepository: MemberRepository) {
        createTag = 1
        primary = myRepository
        secondary = memberRepository
    }

    constructor(parameters: ArrayList<*>, type: Class<*>) {
        createTag = 11
        primary = parameters
        secondary = type
    }

    override fun compute(key: ValueKey, value: Any?): Any? {
        return (primary as (ValueKey, Any?) -> Any?).invoke(key, value)
    }

    override fun forType(type: Type): DeserializedValue {
        return (primary as JsonDeserializerRegistry).find(null, type, secondary as JsonContext)
    }

    override fun onItemBind(item: Any?) {
        item as ListBottomSheetItem
    }

    /**
     * The returned map is a copy, so later addProperty() calls do not change a FieldInfo that was
     * already built. With no properties, the map is empty.
     */
    fun build(): FieldInfo {
        val properties = secondary as HashMap<Class<*>, Any?>?
        val map: Map<Class<*>, Any?> = if (properties == null) {
            Collections.emptyMap()
        } else {
            Collections.unmodifiableMap(HashMap(properties))
        }
        val name = primary as String
        return FieldInfo(name, map)
    }

    /**
     * Keys that already have an id are returned without locking. New ids are taken from the
     * counter only while holding the lock, so each key gets exactly one id. Ids are numbered 0, 1,
     * 2 in first-request order.
     */
    fun idOf(keyQualifiedName: String): Int {
        val ids = primary as ConcurrentHashMap<String, Int>
        val compute: (String) -> Int = { (secondary as AtomicInteger).getAndIncrement() }
        val existing = ids[keyQualifiedName]
        if (existing != null) {
            return existing
        }
        synchronized(ids) {
            val current = ids[keyQualifiedName]
            if (current != null) {
                return current
            }
            val id = compute(keyQualifiedName)
            ids.putIfAbsent(keyQualifiedName, id)
            return id
        }
    }

    val parameters: List<*>
        get() = primary as ArrayList<*>

    /**
     * Stores the node under the key held in secondary and returns the same builder.
     */
    override fun g(node: n_2): SpecBuilder {
        val key = secondary as String
        val builder = primary as SpecBuilder
        builder.assign(key, node)
        return builder
    }

    val type: Class<*>
        get() = secondary as Class<*>

    fun resolveStreamSpecs(
        camera: Int,
        cameraId: String,
        newUseCaseConfigList: ArrayList<AttachedSurface>,
        overallUseCaseToConfigMap: HashMap<UseCaseBase, List<Size>>,
    ): Pair<HashMap<UseCaseBase, StreamSettings>, HashMap<AttachedSurface, StreamSettings>> {
        // At least one new use case is required.
        Conditions.checkArgument(!overallUseCaseToConfigMap.isEmpty(), "No new use cases to be bound.")
        // The camera id must be one passed to the camera-id constructor.
        val supportInfo = (primary as HashMap<String, CameraSupportInfo>)[cameraId]
            ?: throw IllegalArgumentException("No such camera id in supported combination list: $cameraId")
        val strategy = supportInfo.previewSizeTracker
        // The cached preview size is refreshed before the size table is built or rebuilt below.
        strategy.cachedSize = strategy.computeSize()
        val oldSpecSet = supportInfo.sizeTable
        // The table is built on the first call. Later calls copy it and replace only the third
        // field with the tracker's current preview size.
        if (oldSpecSet == null) {
            supportInfo.initSizeTable()
        } else {
            val maxOutputSize = supportInfo.previewSizeTracker.previewSize()
            supportInfo.sizeTable = SurfaceSizeTable(
                oldSpecSet.analysisSize,
                oldSpecSet.smallSizeMap,
                maxOutputSize,
                oldSpecSet.mediumSizeMap,
                oldSpecSet.recordSize,
                oldSpecSet.maximumSizeMap,
                oldSpecSet.ultraMaximumSizeMap,
            )
        }

        // Priorities are deduplicated and sorted in descending order, then expanded back into
        // indices. With A=0, B=2, C=2, priorityList becomes [2, 0] and priorityValues becomes [1,
        // 2, 0]. Ties keep the key-set iteration order. Every loop below that walks priorityValues
        // follows this order.
        val configList = overallUseCaseToConfigMap.keys
        val useCasesPriorityOrder = ArrayList<UseCaseBase>(configList)
        val priorityValues = ArrayList<Int>()
        val priorityList = ArrayList<Int>()
        // Get a list of priorities and sort it
        for (config in useCasesPriorityOrder) {
            val priority = config.retrieveOption(UseCaseBase.PRIORITY_OPTION, 0) as Int
            if (!priorityList.contains(priority)) {
                priorityList.add(priority)
            }
        }
        Collections.sort(priorityList)
        Collections.reverse(priorityList)
        // Indices of the new use cases, highest priority first
        for (value in priorityList) {
            for (config in useCasesPriorityOrder) {
                if (value == config.retrieveOption(UseCaseBase.PRIORITY_OPTION, 0) as Int) {
                    priorityValues.add(useCasesPriorityOrder.indexOf(config))
                }
            }
        }

        val cameraInfoImpl = supportInfo.dynamicRangeResolver
        val newDynamicRanges = LinkedHashSet<DynamicRangeSpec>()
        for (config in newUseCaseConfigList) {
            newDynamicRanges.add(config.dynamicRange)
        }
        val profileConstraints = cameraInfoImpl.profiles as ProfileConstraints
        val supportedProfileMap = (profileConstraints.rangeConstraints as DynamicRangeConstraints).supportedRanges()
        val allSupportedDynamicRanges = HashSet<DynamicRangeSpec>(supportedProfileMap)
        // Add already bound output dynamic ranges, since these cannot be removed from consideration.
        for (dynamicRange in newDynamicRanges) {
            CameraResult.constrain(allSupportedDynamicRanges, dynamicRange, profileConstraints)
        }

        val explicitDynamicRangeUseCases = ArrayList<UseCaseBase>()
        val hdrDynamicRangeUseCases = ArrayList<UseCaseBase>()
        val unknownDynamicRangeUseCases = ArrayList<UseCaseBase>()
        val unspecifiedDynamicRange = DynamicRangeSpec.UNSPECIFIED
        // An unspecified range goes to the last bucket. Encoding 0 with bit depth 0 counts as
        // explicit. Any encoding other than 0 or 2 with a nonzero bit depth also counts as
        // explicit. Every other specified range, including all of encoding 2, goes to the middle
        // bucket.
        for (index in priorityValues) {
            val config = useCasesPriorityOrder[index]
            val dynamicRange = config.retrieveOption(InputConfig.OPTION_INPUT_DYNAMIC_RANGE, unspecifiedDynamicRange) as DynamicRangeSpec
            if (dynamicRange == unspecifiedDynamicRange) {
                unknownDynamicRangeUseCases.add(config)
                continue
            }
            val encoding = dynamicRange.encoding
            if (encoding != 2) {
                val bitDepth = dynamicRange.bitDepth
                if ((encoding == 0 || bitDepth != 0) && (encoding != 0 || bitDepth == 0)) {
                    explicitDynamicRangeUseCases.add(config)
                    continue
                }
            }
            hdrDynamicRangeUseCases.add(config)
        }
        // Explicit specifications are resolved before underspecified ones.
        val orderedUseCases = ArrayList<UseCaseBase>()
        orderedUseCases.addAll(explicitDynamicRangeUseCases)
        orderedUseCases.addAll(hdrDynamicRangeUseCases)
        orderedUseCases.addAll(unknownDynamicRangeUseCases)
        val resolvedDynamicRangeMap = HashMap<UseCaseBase, DynamicRangeSpec>()
        val newlyResolvedDynamicRanges = LinkedHashSet<DynamicRangeSpec>()
        // Order matters here. Each resolved range narrows allSupportedDynamicRanges through
        // constrain(), so explicit use cases limit what later, underspecified ones can resolve to.
        // The first use case that cannot be resolved throws, and no partial map is returned.
        for (config in orderedUseCases) {
            val dynamicRange = config.retrieveOption(InputConfig.OPTION_INPUT_DYNAMIC_RANGE, unspecifiedDynamicRange) as DynamicRangeSpec
            val tag = config.getOption(UseCaseKeys.OPTION_TARGET_NAME) as String?
            val resolvedDynamicRange: DynamicRangeSpec? = run resolve@{
                val sdr = DynamicRangeSpec.SDR
                if (dynamicRange.isFullySpecified()) {
                    // Fully specified dynamic range.
                    return@resolve if (allSupportedDynamicRanges.contains(dynamicRange)) dynamicRange else null
                }
                val encoding = dynamicRange.encoding
                val bitDepth = dynamicRange.bitDepth
                // Encoding 1 with bit depth 0 resolves only to SDR, and only while SDR is still in
                // the constrained set. Otherwise it fails.
                if (encoding == 1 && bitDepth == 0) {
                    return@resolve if (allSupportedDynamicRanges.contains(sdr)) sdr else null
                }
                // 1. Check attached surfaces for a match.
                var match = CameraResult.findMatch(dynamicRange, newDynamicRanges, allSupportedDynamicRanges)
                if (match != null) {
                    DebugLog.d(
                        "DynamicRangeResolver",
                        "Resolved dynamic range for use case " + tag + " from existing attached surface.\n" +
                            dynamicRange + "\n->\n" + match,
                    )
                    return@resolve match
                }
                // 2. Check concurrently bound dynamic ranges for a match.
                match = CameraResult.findMatch(dynamicRange, newlyResolvedDynamicRanges, allSupportedDynamicRanges)
                if (match != null) {
                    DebugLog.d(
                        "DynamicRangeResolver",
                        "Resolved dynamic range for use case " + tag + " from concurrently bound use case.\n" +
                            dynamicRange + "\n->\n" + match,
                    )
                    return@resolve match
                }
                // 3. Fall back to SDR when no HDR range is compatible.
                if (CameraResult.canFallBack(dynamicRange, sdr, allSupportedDynamicRanges)) {
                    DebugLog.d(
                        "DynamicRangeResolver",
                        "Resolved dynamic range for use case " + tag + " to no compatible HDR dynamic ranges.\n" +
                            dynamicRange + "\n->\n" + sdr,
                    )
                    return@resolve sdr
                }
                if (encoding == 2 && (bitDepth == 10 || bitDepth == 0)) {
                    // 4. Prefer the recommended or a required 10-bit dynamic range.
                    val allowedDynamicRanges = LinkedHashSet<DynamicRangeSpec>()
                    var recommendedHlgDynamicRange: DynamicRangeSpec? = null
                    if (Build.VERSION.SDK_INT >= 33) {
                        recommendedHlgDynamicRange =
                            RecommendedDynamicRange.recommended(cameraInfoImpl.characteristics as CharacteristicsHolder)
                        if (recommendedHlgDynamicRange != null) {
                            allowedDynamicRanges.add(recommendedHlgDynamicRange)
                        }
                    }
                    allowedDynamicRanges.add(DynamicRangeSpec.HDR_UNSPECIFIED_10_BIT)
                    match = CameraResult.findMatch(dynamicRange, allowedDynamicRanges, allSupportedDynamicRanges)
                    if (match != null) {
                        DebugLog.d(
                            "DynamicRangeResolver",
                            "Resolved dynamic range for use case " + tag + " from " +
                                (if (match == recommendedHlgDynamicRange) "recommended" else "required") +
                                " 10-bit supported dynamic range.\n" + dynamicRange + "\n->\n" + match,
                        )
                        return@resolve match
                    }
                }
                // 5. Try to resolve from the device supported dynamic ranges.
                for (supportedDynamicRange in allSupportedDynamicRanges) {
                    Conditions.checkState(
                        supportedDynamicRange.isFullySpecified(),
                        "Candidate dynamic range must be fully specified.",
                    )
                    if (supportedDynamicRange == sdr || !CameraResult.isCompatible(dynamicRange, supportedDynamicRange)) {
                        continue
                    }
                    DebugLog.d(
                        "DynamicRangeResolver",
                        "Resolved dynamic range for use case " + tag +
                            " from validated dynamic range constraints or supported HDR dynamic ranges.\n" +
                            dynamicRange + "\n->\n" + supportedDynamicRange,
                    )
                    return@resolve supportedDynamicRange
                }
                null
            }
            if (resolvedDynamicRange != null) {
                CameraResult.constrain(allSupportedDynamicRanges, resolvedDynamicRange, profileConstraints)
                resolvedDynamicRangeMap[config] = resolvedDynamicRange
                // Ranges already present on attached surfaces are kept out of this set, so step 2
                // only matches ranges produced during this call.
                if (!newDynamicRanges.contains(resolvedDynamicRange)) {
                    newlyResolvedDynamicRanges.add(resolvedDynamicRange)
                }
                continue
            }
            throw IllegalArgumentException(
                "Unable to resolve supported dynamic range. The dynamic range may not be supported on the device or may not be allowed concurrently with other attached use cases.\nUse case:\n  " +
                    config.getOption(UseCaseKeys.OPTION_TARGET_NAME) +
                    "\nRequested dynamic range:\n  " + dynamicRange +
                    "\nSupported dynamic ranges:\n  " + TextUtils.join("\n  ", supportedProfileMap) +
                    "\nConstrained set of concurrent dynamic ranges:\n  " + TextUtils.join("\n  ", allSupportedDynamicRanges),
            )
        }

        // The encoding limit is 8 unless at least one resolved range has a bit depth of 10.
        var maxSupportedDynamicRangeEncoding = 8
        for (resolvedDynamicRange in resolvedDynamicRangeMap.values) {
            if (resolvedDynamicRange.bitDepth == 10) {
                maxSupportedDynamicRangeEncoding = 10
                break
            }
        }
        // A camera mode other than 0 cannot be combined with a 10-bit range.
        if (camera != 0 && maxSupportedDynamicRangeEncoding == 10) {
            val captureModeString = when (camera) {
                1 -> "CONCURRENT_CAMERA"
                2 -> "ULTRA_HIGH_RESOLUTION_CAMERA"
                else -> "DEFAULT"
            }
            throw IllegalArgumentException(
                "Camera device id is " + supportInfo.cameraId +
                    ". 10 bit dynamic range is not currently supported in " + captureModeString + " camera mode.",
            )
        }
        val extensionInfo = FeatureSettings(camera, maxSupportedDynamicRangeEncoding)
        val surfaceConfigs = ArrayList<SurfaceEntry>()
        for (config in newUseCaseConfigList) {
            surfaceConfigs.add(config.surfaceEntry)
        }
        // For each new use case, the element that AreaComparator(false) orders first is used for
        // this early support check.
        val comparator = AreaComparator(false)
        // Attach use cases to surface config objects.
        for (useCase in overallUseCaseToConfigMap.keys) {
            val sizelist = overallUseCaseToConfigMap[useCase]
            val isValid = sizelist != null && !sizelist.isEmpty()
            Conditions.checkArgument(isValid, "No available output size is found for $useCase.")
            val outputSize = Collections.min(sizelist!!, comparator)
            val imageFormat = useCase.inputFormat()
            surfaceConfigs.add(
                SurfaceEntry.of(extensionInfo.cameraMode, imageFormat, outputSize, supportInfo.maxOutputSize(imageFormat)),
            )
        }
        // Checks the attached surfaces plus one size per new use case. An unsupported combination
        // throws here, before any size search takes place.
        val isSupported = supportInfo.isSupported(extensionInfo, surfaceConfigs)
        if (!isSupported) {
            throw IllegalArgumentException(
                "No supported surface combination is found for camera device - Id : " + supportInfo.cameraId +
                    ".  May be attempting to bind too many use cases. Existing surfaces: " + newUseCaseConfigList +
                    " New configs: " + useCasesPriorityOrder,
            )
        }

        // null means that there is no fps range in any surface
        var fpsRangeInAllSurfaces: Range<Int>? = null
        for (currentSessionConfig in newUseCaseConfigList) {
            val currentExpectedFrameRateRange = currentSessionConfig.frameRateRange
            if (fpsRangeInAllSurfaces == null) {
                fpsRangeInAllSurfaces = currentExpectedFrameRateRange
                continue
            }
            if (currentExpectedFrameRateRange != null) {
                try {
                    fpsRangeInAllSurfaces = fpsRangeInAllSurfaces.intersect(currentExpectedFrameRateRange)
                } catch (e: IllegalArgumentException) {
                    // intersect() throws when the ranges do not overlap
                }
            }
        }
        // Use cases are taken in priority order. While a combined range exists, a use case with no
        // rate, or with a rate that does not overlap, is skipped. Otherwise the range is narrowed.
        // When no combined range exists yet, the use case's own rate, possibly null, becomes the
        // range.
        for (index in priorityValues) {
            var curDesiredFps = useCasesPriorityOrder[index].retrieveOption(UseCaseBase.FRAME_RATE_OPTION, null) as Range<Int>?
            if (fpsRangeInAllSurfaces != null) {
                if (curDesiredFps == null) {
                    continue
                }
                try {
                    curDesiredFps = fpsRangeInAllSurfaces.intersect(curDesiredFps)
                } catch (e: IllegalArgumentException) {
                    continue
                }
            }
            fpsRangeInAllSurfaces = curDesiredFps
        }

        // Keep one size per size category and maximum frame rate.
        val newSupportedHighSpeedMap = HashMap<UseCaseBase, List<Size>>()
        // Keeps, within each size category, only the first size for each distinct maximum frame
        // rate, and preserves input order. The maximum fps is 1e9 divided by the minimum frame
        // duration in nanoseconds, so 33,333,333 ns gives 30. When there is no target range, every
        // size gets MAX_VALUE, so only the first size in each category survives.
        for (newUseCase in overallUseCaseToConfigMap.keys) {
            val newSizeSet = ArrayList<Size>()
            val supportedFpsToSizes = HashMap<SizeCategory, MutableSet<Int>>()
            for (size in overallUseCaseToConfigMap[newUseCase]!!) {
                val captureFormat = newUseCase.inputFormat()
                val supportedSurface = SurfaceEntry.of(
                    extensionInfo.cameraMode,
                    captureFormat,
                    size,
                    supportInfo.maxOutputSize(captureFormat),
                )
                val sizeMaxFps: Int
                if (fpsRangeInAllSurfaces != null) {
                    var fps = 0
                    try {
                        fps = (1E9 / (supportInfo.characteristics.get(
                            CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                        ) as StreamConfigurationMap).getOutputMinFrameDuration(captureFormat, size)).toInt()
                    } catch (e: Exception) {
                    }
                    sizeMaxFps = fps
                } else {
                    sizeMaxFps = Int.MAX_VALUE
                }
                var fpsToSizeList = supportedFpsToSizes[supportedSurface.sizeCategory]
                if (fpsToSizeList == null) {
                    fpsToSizeList = HashSet()
                    supportedFpsToSizes[supportedSurface.sizeCategory] = fpsToSizeList
                }
                if (!fpsToSizeList.contains(sizeMaxFps)) {
                    newSizeSet.add(size)
                    fpsToSizeList.add(sizeMaxFps)
                }
            }
            newSupportedHighSpeedMap[newUseCase] = newSizeSet
        }

        // Supported sizes per new use case, in priority order.
        val supportedOutputSizeList = ArrayList<List<Size>>()
        for (index in priorityValues) {
            val newUseCase = useCasesPriorityOrder[index]
            var supportedSizeList = newSupportedHighSpeedMap[newUseCase]!!
            val captureFormat = newUseCase.inputFormat()
            QuirkLookup.global.get(ServiceState::class.java)
            CameraInfoExtractor.quirksOf(supportInfo.characteristics).get(ServiceRegistry::class.java)
            val overrideKind = if (captureFormat == 35) 2 else if (captureFormat == 256) 3 else if (captureFormat == 32) 4 else 1
            // A custom size for this format's override kind is moved to the front, and any
            // duplicate of it further down the list is dropped.
            if (supportInfo.sizeOverrides.override != null) {
                val customSize = SizeOverride.sizeFor(overrideKind)
                if (customSize != null) {
                    // put customized size to the first
                    val newSupportedSizeList = ArrayList<Size>()
                    newSupportedSizeList.add(customSize)
                    for (size in supportedSizeList) {
                        if (size != customSize) {
                            newSupportedSizeList.add(size)
                        }
                    }
                    supportedSizeList = newSupportedSizeList
                }
            }
            supportedOutputSizeList.add(supportedSizeList)
        }
        // The product of the list sizes. It is 0 when any use case has no size left, and that case
        // throws before any arrangement is built.
        var allResolutionCount = 1
        for (sizes in supportedOutputSizeList) {
            allResolutionCount *= sizes.size
        }
        if (allResolutionCount == 0) {
            throw IllegalArgumentException("Failed to find supported resolutions.")
        }
        // Every combination of one supported size per use case.
        val allPossibleSizeArrangement = ArrayList<MutableList<Size>>()
        for (i in 0 until allResolutionCount) {
            allPossibleSizeArrangement.add(ArrayList())
        }
        // Builds every combination of one size per use case, with the first list varying slowest.
        // With lists [A, B] and [X, Y, Z], the total is 6 and currentLoopNum starts at 6 / 2 = 3.
        // Column 0 uses j % 6 / 3, giving A A A B B B. Column 1 uses j % 3 / 1, giving X Y Z X Y
        // Z. Earlier arrangements therefore hold the first entries of the higher-priority lists.
        var currentLoopNum = allResolutionCount / supportedOutputSizeList[0].size
        var lastLoopNum = allResolutionCount
        for (i in supportedOutputSizeList.indices) {
            val sizes = supportedOutputSizeList[i]
            for (j in 0 until allResolutionCount) {
                allPossibleSizeArrangement[j].add(sizes[j % lastLoopNum / currentLoopNum])
            }
            if (i < supportedOutputSizeList.size - 1) {
                val nextLoopNum = currentLoopNum / supportedOutputSizeList[i + 1].size
                lastLoopNum = currentLoopNum
                currentLoopNum = nextLoopNum
            }
        }

        val attachedSurfaceSpecs = HashMap<AttachedSurface, StreamSettings>()
        val useCaseSpecs = HashMap<UseCaseBase, StreamSettings>()
        val surfaceIndexToAttached = HashMap<Int, AttachedSurface>()
        val surfaceIndexToUseCase = HashMap<Int, UseCaseBase>()
        var hasExcludedUseCase = false
        // Only the first stream type of each attached surface is checked. If any attached surface
        // or new use case is excluded, the stream-use-case search is skipped.
        for (surface in newUseCaseConfigList) {
            if (SurfaceCombinationRules.isExcluded(surface.implementationOptions, surface.captureTypes[0])) {
                hasExcludedUseCase = true
                break
            }
        }
        if (!hasExcludedUseCase) {
            for (useCase in useCasesPriorityOrder) {
                if (SurfaceCombinationRules.isExcluded(useCase, useCase.streamType())) {
                    hasExcludedUseCase = true
                    break
                }
            }
        }
        // The lowest rate among attached surfaces. A failed lookup contributes 0. With no attached
        // surfaces, the value stays MAX_VALUE.
        var attachedMaxFps = Int.MAX_VALUE
        for (surface in newUseCaseConfigList) {
            val format = surface.imageFormat
            val size = surface.size
            var fps = 0
            try {
                fps = (1E9 / (supportInfo.characteristics.get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                ) as StreamConfigurationMap).getOutputMinFrameDuration(format, size)).toInt()
            } catch (e: Exception) {
            }
            attachedMaxFps = Math.min(attachedMaxFps, fps)
        }

        var targetFpsRange: Range<Int>? = null
        var streamUseCaseConfigs: List<SurfaceEntry>? = null
        // The first size arrangement wins when every stream use case passes the per-surface
        // stream-type rule and, from API 33, every stream use case is one the device advertises.
        // Below API 33, streamUseCaseConfigs is never set. The index maps are cleared only after
        // an arrangement fails, so after the break they still describe the winning arrangement,
        // and the fallback branch further down reads them.
        if (supportInfo.streamUseCaseSupported && !hasExcludedUseCase) {
            // Look for a size arrangement whose stream use cases the device supports.
            for (sizeArrangement in allPossibleSizeArrangement) {
                targetFpsRange = null
                val candidateConfigs = supportInfo.streamUseCaseConfigs(
                    extensionInfo,
                    supportInfo.surfaceConfigsFor(
                        camera,
                        newUseCaseConfigList,
                        sizeArrangement,
                        useCasesPriorityOrder,
                        priorityValues,
                        attachedMaxFps,
                        surfaceIndexToAttached,
                        surfaceIndexToUseCase,
                    ).first as List<SurfaceEntry>,
                )
                var configs: List<SurfaceEntry>? = candidateConfigs
                if (candidateConfigs != null) {
                    for (index in candidateConfigs.indices) {
                        val streamUseCase = candidateConfigs[index].streamUseCase
                        var streamType = SurfaceStreamType.STREAM_SHARING
                        if (surfaceIndexToAttached.containsKey(index)) {
                            val surface = surfaceIndexToAttached[index]!!
                            val streamTypes = surface.captureTypes
                            if (streamTypes.size == 1) {
                                streamType = streamTypes[0]
                            }
                            if (SurfaceCombinationRules.isAllowed(streamType, streamUseCase, streamTypes)) {
                                continue
                            }
                        } else {
                            if (!surfaceIndexToUseCase.containsKey(index)) {
                                // Every surface index that does not belong to an attached surface
                                // must have been mapped to a new use case by surfaceConfigsFor().
                                throw AssertionError("SurfaceConfig does not map to any use case")
                            }
                            val useCase = surfaceIndexToUseCase[index]!!
                            // Child stream types are read only when the use case itself is
                            // STREAM_SHARING, and in that case it must be a SharedStreamConfig.
                            val childStreamTypes = if (useCase.streamType() == streamType) {
                                (useCase as SharedStreamConfig).getOption(SharedStreamConfig.CHILD_STREAM_TYPES) as List<SurfaceStreamType>
                            } else {
                                Collections.emptyList<SurfaceStreamType>()
                            }
                            if (SurfaceCombinationRules.isAllowed(useCase.streamType(), streamUseCase, childStreamTypes)) {
                                continue
                            }
                        }
                        configs = null
                        break
                    }
                }
                if (configs != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        val availableUseCases = supportInfo.characteristics.get(
                            CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES,
                        ) as LongArray?
                        if (availableUseCases != null && availableUseCases.size != 0) {
                            val availableSet = HashSet<Long>()
                            for (value in availableUseCases) {
                                availableSet.add(value)
                            }
                            if (configs.all { availableSet.contains(it.streamUseCase) }) {
                                streamUseCaseConfigs = configs
                                break
                            }
                        }
                    }
                }
                surfaceIndexToAttached.clear()
                surfaceIndexToUseCase.clear()
            }
            if (streamUseCaseConfigs == null && !isSupported) {
                throw IllegalArgumentException(
                    "No supported surface combination is found for camera device - Id : " + supportInfo.cameraId +
                        ".  May be attempting to bind too many use cases. Existing surfaces: " + newUseCaseConfigList +
                        " New configs: " + useCasesPriorityOrder,
                )
            }
        }

        // Pick the size arrangement with the highest frame rate, preferring ones that meet the target.
        var bestSizes: List<Size>? = null
        var bestStreamUseCaseSizes: List<Size>? = null
        var bestStreamUseCaseFps = Int.MAX_VALUE
        var maxFps = Int.MAX_VALUE
        var foundSupported = false
        var foundStreamUseCase = false
        // For each arrangement, surfaceConfigsFor() returns the surface configs and the frame rate
        // the arrangement can reach. The first supported arrangement that meets the target sets
        // foundSupported, and the stream-use-case search does the same with foundStreamUseCase.
        // The loop stops once both have found one. maxFps is reset to selectedFps at the end of
        // each pass, and that value is used when the fps range is chosen below.
        for (sizeArrangement in allPossibleSizeArrangement) {
            var selectedFps = maxFps
            val result = supportInfo.surfaceConfigsFor(
                camera,
                newUseCaseConfigList,
                sizeArrangement,
                useCasesPriorityOrder,
                priorityValues,
                attachedMaxFps,
                null,
                null,
            )
            val configs = result.first as List<SurfaceEntry>
            maxFps = result.second as Int
            // This is false only when a target range exists and the arrangement caps fps below
            // both the attached surfaces' maximum and the target's lower bound. For example, with
            // a target of [30, 30], attached surfaces at 60 and an arrangement reaching 24, the
            // result is false.
            val meetsTargetFps = !(fpsRangeInAllSurfaces != null && attachedMaxFps > maxFps && maxFps < fpsRangeInAllSurfaces.lower)
            if (!foundSupported && supportInfo.isSupported(extensionInfo, configs)) {
                if (selectedFps == Int.MAX_VALUE || selectedFps < maxFps) {
                    selectedFps = maxFps
                    bestSizes = sizeArrangement
                }
                if (meetsTargetFps) {
                    if (foundStreamUseCase) {
                        bestSizes = sizeArrangement
                        break
                    }
                    selectedFps = maxFps
                    bestSizes = sizeArrangement
                    foundSupported = true
                }
            }
            if (streamUseCaseConfigs != null && !foundStreamUseCase &&
                supportInfo.streamUseCaseConfigs(extensionInfo, configs) != null
            ) {
                if (bestStreamUseCaseFps == Int.MAX_VALUE || bestStreamUseCaseFps < maxFps) {
                    bestStreamUseCaseFps = maxFps
                    bestStreamUseCaseSizes = sizeArrangement
                }
                if (meetsTargetFps) {
                    if (foundSupported) {
                        bestStreamUseCaseSizes = sizeArrangement
                        bestStreamUseCaseFps = maxFps
                        maxFps = selectedFps
                        break
                    }
                    bestStreamUseCaseFps = maxFps
                    bestStreamUseCaseSizes = sizeArrangement
                    foundStreamUseCase = true
                }
            }
            maxFps = selectedFps
        }
        if (bestSizes == null) {
            throw IllegalArgumentException(
                "No supported surface combination is found for camera device - Id : " + supportInfo.cameraId +
                    " and Hardware level: " + supportInfo.hardwareLevel +
                    ". May be the specified resolution is too large and not supported. Existing surfaces: " +
                    newUseCaseConfigList + " New configs: " + useCasesPriorityOrder,
            )
        }

        // Choose the device fps range closest to the requested one, bounded by the achievable frame rate.
        if (fpsRangeInAllSurfaces != null) {
            // If the requested range equals FRAME_RATE_UNSPECIFIED, the result stays unspecified
            // and no device ranges are consulted.
            var selected: Range<Int> = StreamSettings.FRAME_RATE_RANGE_UNSPECIFIED
            if (fpsRangeInAllSurfaces != selected) {
                val availableRanges = supportInfo.characteristics.get(
                    CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                ) as Array<Range<Int>>?
                if (availableRanges != null) {
                    // The requested range is clamped to the achievable rate. For example, [30, 60]
                    // with maxFps 30 becomes [30, 30].
                    val boundedRange = Range(
                        Math.min(fpsRangeInAllSurfaces.lower, maxFps),
                        Math.min(fpsRangeInAllSurfaces.upper, maxFps),
                    )
                    var bestOverlap = 0
                    for (candidate in availableRanges) {
                        // Device ranges that start above the achievable rate are never chosen.
                        if (maxFps < candidate.lower) {
                            continue
                        }
                        if (selected == StreamSettings.FRAME_RATE_RANGE_UNSPECIFIED) {
                            selected = candidate
                        }
                        // An exact match with the clamped range ends the search.
                        if (candidate == boundedRange) {
                            selected = candidate
                            break
                        }
                        var takeCandidate = false
                        var compareDistance = false
                        var weighOverlap = false
                        var selectedOverlap = 0.0
                        var candidateOverlap = 0.0
                        var candidateRatio = 0.0
                        var selectedLength = 0
                        try {
                            // intersect() throws when the ranges do not overlap. Such candidates
                            // are then compared by distance instead of by overlap.
                            val overlap = CameraSupportInfo.rangeLength(candidate.intersect(boundedRange))
                            if (bestOverlap == 0) {
                                bestOverlap = overlap
                                takeCandidate = true
                            } else if (overlap >= bestOverlap) {
                                selectedOverlap = CameraSupportInfo.rangeLength(selected.intersect(boundedRange)).toDouble()
                                candidateOverlap = CameraSupportInfo.rangeLength(candidate.intersect(boundedRange)).toDouble()
                                candidateRatio = candidateOverlap / CameraSupportInfo.rangeLength(candidate)
                                selectedLength = CameraSupportInfo.rangeLength(selected)
                                weighOverlap = true
                            }
                        } catch (e: IllegalArgumentException) {
                            compareDistance = true
                        }
                        // When a candidate overlaps more than the current choice, it replaces it
                        // if the overlap covers at least half of the candidate or the candidate's
                        // overlap ratio is no worse. When overlaps are equal, the higher ratio
                        // wins, then the higher lower bound. When the candidate overlaps less, it
                        // wins only if the current ratio is under 0.5 and the candidate's ratio is
                        // higher.
                        if (weighOverlap) {
                            val selectedRatio = selectedOverlap / selectedLength
                            if (candidateOverlap > selectedOverlap) {
                                if (candidateRatio >= 0.5 || candidateRatio >= selectedRatio) {
                                    selected = candidate
                                }
                            } else if (
                                if (candidateOverlap == selectedOverlap) {
                                    candidateRatio > selectedRatio ||
                                        candidateRatio == selectedRatio && candidate.lower > selected.lower
                                } else {
                                    selectedRatio < 0.5 && candidateRatio > selectedRatio
                                }
                            ) {
                                selected = candidate
                            }
                            try {
                                bestOverlap = CameraSupportInfo.rangeLength(boundedRange.intersect(selected))
                            } catch (e: IllegalArgumentException) {
                                compareDistance = true
                            }
                        }
                        // Distance is compared only while nothing overlaps at all. Ties go to a
                        // candidate lying wholly above the current choice, or to the shorter
                        // range.
                        if (compareDistance && bestOverlap == 0 &&
                            (
                                CameraSupportInfo.rangeDistance(candidate, boundedRange) <
                                    CameraSupportInfo.rangeDistance(selected, boundedRange) ||
                                    CameraSupportInfo.rangeDistance(candidate, boundedRange) ==
                                    CameraSupportInfo.rangeDistance(selected, boundedRange) &&
                                    (
                                        candidate.lower > selected.upper ||
                                            CameraSupportInfo.rangeLength(candidate) < CameraSupportInfo.rangeLength(selected)
                                        )
                                )
                        ) {
                            takeCandidate = true
                        }
                        if (takeCandidate) {
                            selected = candidate
                        }
                    }
                }
            }
            targetFpsRange = selected
        }

        for (newUseCase in useCasesPriorityOrder) {
            // Each arrangement is ordered by priority position, not by map order: element k
            // belongs to the use case at useCasesPriorityOrder[priorityValues[k]]. With
            // priorityValues [1, 2, 0], the use case at index 0 takes element 2.
            val newResolution: Size? = bestSizes[priorityValues.indexOf(useCasesPriorityOrder.indexOf(newUseCase))]
            if (newResolution == null) {
                throw NullPointerException("Null resolution")
            }
            val newExpectedFrameRateRange: Range<Int>? = StreamSettings.FRAME_RATE_RANGE_UNSPECIFIED
            if (newExpectedFrameRateRange == null) {
                throw NullPointerException("Null expectedFrameRateRange")
            }
            val dynamicRange = resolvedDynamicRangeMap[newUseCase]!!
            val mutableOpt = MutableOptions.create()
            val streamUseCaseKey = CaptureOptions.STREAM_USE_CASE_OPTION
            if (newUseCase.containsOption(streamUseCaseKey)) {
                mutableOpt.insertOption(streamUseCaseKey, newUseCase.getOption(streamUseCaseKey) as Long?)
            }
            val stabilizationKey = UseCaseBase.STABILIZATION_OPTION
            if (newUseCase.containsOption(stabilizationKey)) {
                mutableOpt.insertOption(stabilizationKey, newUseCase.getOption(stabilizationKey) as Boolean?)
            }
            val modeKey = ConfigOptions.MODE_OPTION
            if (newUseCase.containsOption(modeKey)) {
                mutableOpt.insertOption(modeKey, newUseCase.getOption(modeKey) as Int?)
            }
            val formatKey = InputConfig.OPTION_INPUT_FORMAT
            if (newUseCase.containsOption(formatKey)) {
                mutableOpt.insertOption(formatKey, newUseCase.getOption(formatKey) as Int?)
            }
            val captureOptions = CaptureOptions(mutableOpt)
            useCaseSpecs[newUseCase] = StreamSettings.builder(newResolution!!)
                .setDynamicRange(dynamicRange)
                .setExpectedFrameRateRange(targetFpsRange ?: newExpectedFrameRateRange)
                .setImplementationOptions(captureOptions)
                .build()
        }

        // Apply stream use cases when the stream use case arrangement matches the chosen sizes.
        if (streamUseCaseConfigs != null && maxFps == bestStreamUseCaseFps &&
            bestSizes.size == bestStreamUseCaseSizes!!.size
        ) {
            var sameSizes = true
            for (index in bestSizes.indices) {
                if (bestSizes[index] != bestStreamUseCaseSizes[index]) {
                    sameSizes = false
                    break
                }
            }
            if (sameSizes) {
                var applied = false
                val characteristics = supportInfo.characteristics
                if (Build.VERSION.SDK_INT >= 33) {
                    val useCases = ArrayList(useCaseSpecs.keys)
                    val availableUseCases = characteristics.get(
                        CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES,
                    ) as LongArray?
                    if (availableUseCases != null && availableUseCases.size != 0) {
                        val availableSet = HashSet<Long>()
                        for (value in availableUseCases) {
                            availableSet.add(value)
                        }
                        val requestedUseCases = HashSet<Long>()
                        var hasNonDefault: Boolean
                        var hasDefault: Boolean
                        // A stream use case that is absent or 0 counts as default. The first
                        // attached surface sets the starting mode, and then every new use case
                        // must agree with it. Mixing default and non-default stream use cases
                        // throws.
                        if (!newUseCaseConfigList.isEmpty()) {
                            val options = newUseCaseConfigList[0].implementationOptions
                            val key = CaptureOptions.STREAM_USE_CASE_OPTION
                            if (!options.containsOption(key) || (options.getOption(key) as Long) == 0L) {
                                hasNonDefault = false
                                hasDefault = true
                            } else {
                                hasNonDefault = true
                                hasDefault = false
                            }
                        } else {
                            hasNonDefault = false
                            hasDefault = false
                        }
                        for (useCase in useCases) {
                            val key = CaptureOptions.STREAM_USE_CASE_OPTION
                            if (!useCase.containsOption(key)) {
                                if (hasNonDefault) {
                                    throw IllegalArgumentException("Either all use cases must have non-default stream use case assigned or none should have it")
                                }
                                hasDefault = true
                                continue
                            }
                            val streamUseCase = useCase.getOption(key) as Long
                            if (streamUseCase == 0L) {
                                if (hasNonDefault) {
                                    throw IllegalArgumentException("Either all use cases must have non-default stream use case assigned or none should have it")
                                }
                                hasDefault = true
                                continue
                            }
                            if (hasDefault) {
                                throw IllegalArgumentException("Either all use cases must have non-default stream use case assigned or none should have it")
                            }
                            requestedUseCases.add(streamUseCase)
                            hasNonDefault = true
                        }
                        // This path applies only when every use case carries a non-default value
                        // and the device advertises all of those values. Otherwise the per-index
                        // assignment found by the search above is used.
                        if (!hasDefault && requestedUseCases.all { availableSet.contains(it) }) {
                            for (surface in newUseCaseConfigList) {
                                val options = surface.implementationOptions
                                val updated = SurfaceCombinationRules.withStreamUseCase(
                                    options,
                                    options.getOption(CaptureOptions.STREAM_USE_CASE_OPTION) as Long?,
                                )
                                if (updated != null) {
                                    val resolution: Size? = surface.size
                                    if (resolution == null) {
                                        throw NullPointerException("Null resolution")
                                    }
                                    val defaultRange: Range<Int>? = StreamSettings.FRAME_RATE_RANGE_UNSPECIFIED
                                    if (defaultRange == null) {
                                        throw NullPointerException("Null expectedFrameRateRange")
                                    }
                                    val attachedRange: DynamicRangeSpec? = surface.dynamicRange
                                    if (attachedRange == null) {
                                        throw NullPointerException("Null dynamicRange")
                                    }
                                    attachedSurfaceSpecs[surface] = StreamSettings.builder(resolution!!)
                                        .setDynamicRange(attachedRange)
                                        .setExpectedFrameRateRange(surface.targetFrameRate ?: defaultRange)
                                        .setImplementationOptions(updated)
                                        .build()
                                }
                            }
                            for (useCase in useCases) {
                                val spec = useCaseSpecs[useCase]!!
                                val options = spec.options
                                val updated = SurfaceCombinationRules.withStreamUseCase(
                                    options,
                                    options.getOption(CaptureOptions.STREAM_USE_CASE_OPTION) as Long?,
                                )
                                if (updated != null) {
                                    val builder = spec.toBuilder()
                                    builder.options = updated
                                    useCaseSpecs[useCase] = builder.build()
                                }
                            }
                            applied = true
                        }
                    }
                }
                // The index maps used here are left over from the winning iteration of the
                // stream-use-case search.
                if (!applied) {
                    for (index in streamUseCaseConfigs.indices) {
                        val streamUseCase = streamUseCaseConfigs[index].streamUseCase
                        if (surfaceIndexToAttached.containsKey(index)) {
                            val surface = surfaceIndexToAttached[index]!!
                            val updated = SurfaceCombinationRules.withStreamUseCase(surface.implementationOptions, streamUseCase)
                            if (updated != null) {
                                val resolution: Size? = surface.size
                                if (resolution == null) {
                                    throw NullPointerException("Null resolution")
                                }
                                val defaultRange: Range<Int>? = StreamSettings.FRAME_RATE_RANGE_UNSPECIFIED
                                if (defaultRange == null) {
                                    throw NullPointerException("Null expectedFrameRateRange")
                                }
                                val attachedRange: DynamicRangeSpec? = surface.dynamicRange
                                if (attachedRange == null) {
                                    throw NullPointerException("Null dynamicRange")
                                }
                                attachedSurfaceSpecs[surface] = StreamSettings.builder(resolution!!)
                                    .setDynamicRange(attachedRange)
                                    .setExpectedFrameRateRange(surface.targetFrameRate ?: defaultRange)
                                    .setImplementationOptions(updated)
                                    .build()
                            }
                        } else {
                            if (!surfaceIndexToUseCase.containsKey(index)) {
                                throw AssertionError("SurfaceConfig does not map to any use case")
                            }
                            val useCase = surfaceIndexToUseCase[index]!!
                            val spec = useCaseSpecs[useCase]!!
                            val updated = SurfaceCombinationRules.withStreamUseCase(spec.options, streamUseCase)
                            if (updated != null) {
                                val builder = spec.toBuilder()
                                builder.options = updated
                                useCaseSpecs[useCase] = builder.build()
                            }
                        }
                    }
                }
            }
        }
        return Pair(useCaseSpecs, attachedSurfaceSpecs)
    }

    /**
     * Does nothing when there are no current results. EVENT re-runs the event search, and every
     * other type re-runs the review search with the selected order.
     */
    override fun onItemClick(item: Any?) {
        val selected = item as ListBottomSheetItem
        val viewModel = (primary as SearchFragment).viewModel
        val searchEventType = secondary as SearchEventType
        val state = viewModel.currentResults()
        if (state != null) {
            when (searchEventType) {
                SearchEventType.EVENT -> {
                    viewModel.searchEvents(true, (state.eventQuery.request as EventSearch.RQ).copy(selected.orderBy))
                    viewModel.logAttribution(
                        AttributionKeys.SEARCH_RecentOrderbyFilterClick,
                        CommonFilterProperty(selected.orderBy.stringResId),
                    )
                }
                else -> {
                    viewModel.searchReviews((state.reviewQuery.request as Review.RQ).copy(selected.orderBy))
                    viewModel.logAttribution(
                        AttributionKeys.SEARCH_ReviewOrderbyFilterClick,
                        CommonFilterProperty(selected.orderBy.stringResId),
                    )
                }
            }
        }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return secondary
    }

    /**
     * Failures, including those thrown inside the scope, are returned as a failed Result instead
     * of being thrown.
     */
    suspend fun loadSummaries(): Result<kotlin.Pair<*, *>> = runCatching {
        coroutineScope(LoadMyPageSummaries(this@CameraSurfaceResolver, null))
    }

    /**
     * Releases one holder of the lock for safeKey. The entry leaves the map only when its count
     * reaches 0, and it then goes back to the pool, which holds at most 10 entries. The lock is
     * unlocked after leaving the synchronized block, so this object's monitor is not held during
     * unlock().
     */
    fun release(safeKey: String) {
        val entry: LockEntry
        synchronized(this) {
            val found = (primary as HashMap<String, Any?>)[safeKey]
            Arguments.checkNotNull(found, "Argument must not be null")
            entry = found as LockEntry
            val interestedThreads = entry.interestedThreads
            // Releasing more times than the lock was acquired throws, and the count is left
            // unchanged.
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + entry.interestedThreads,
                )
            }
            entry.interestedThreads = interestedThreads - 1
            if (entry.interestedThreads == 0) {
                val removed = (primary as HashMap<String, Any?>).remove(safeKey) as LockEntry
                if (removed != entry) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + entry +
                            ", but actually removed: " + removed + ", safeKey: " + safeKey,
                    )
                }
                val pool = secondary as ObjectPool
                synchronized(pool.queue) {
                    if (pool.queue.size < 10) {
                        pool.queue.offer(removed)
                    }
                }
            }
        }
        entry.lock.unlock()
    }

    /**
     * Runs on the scope created by the tag 10 constructor.
     */
    fun launchAuthorizationCheck(id: String) {
        (secondary as CoroutineScope).launch(block = FrayAuthorizationCheck(this, id, null))
    }

    /**
     * Tag 17 reads a TaskTracker and every other tag a RequestTracker. In both cases the source is
     * removed under the tracker's lock.
     */
    override fun onComplete(task: Task<Any?>) {
        when (createTag) {
            17 -> {
                val tracker = primary as TaskTracker
                val source = secondary as TaskCompletionSource<*>
                synchronized(tracker.lock) {
                    tracker.pendingSources.remove(source)
                }
            }
            else -> {
                val tracker = primary as RequestTracker
                val source = secondary as TaskCompletionSource<*>
                synchronized(tracker.lock) {
                    tracker.pendingSources.remove(source)
                }
            }
        }
    }

    /**
     * The invalidator runs only when the new value is not equal to the current one.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (secondary != value) {
            secondary = value
            (primary as Invalidator).invoke()
        }
    }

    /**
     * The map is created on first use. A second call replaces the earlier ProtoTag entry.
     */
    fun addProperty(annotation: ProtoTagValue) {
        if (secondary as HashMap<Class<*>, Any?>? == null) {
            secondary = HashMap<Class<*>, Any?>()
        }
        (secondary as HashMap<Class<*>, Any?>)[ProtoTag::class.java] = annotation
    }

    /**
     * A q_2 node goes to the handler registered under its name, or to the handler in secondary
     * when there is none. Any other node is returned unchanged.
     */
    fun evaluate(scope: SpecBuilder, node: n_2): n_2 {
        O_2.g(scope)
        if (node is q_2) {
            val arguments = node.b
            val handlers = primary as HashMap<String, s_2>
            val name = node.a
            return (if (handlers.containsKey(name)) handlers[name] else secondary as s_2)!!.b(name, scope, arguments)
        }
        return node
    }

    /**
     * Each command's string form maps to this handler, and a later registration of the same string
     * replaces the earlier one.
     */
    fun register(handler: s_2) {
        for (command in handler.a as ArrayList<E_2>) {
            val key = command.toString()
            (primary as HashMap<String, s_2>)[key] = handler
        }
    }

    companion object {
        @JvmStatic
        fun attributesOf(attributes: List<*>): AttributeSet2 {
            // An empty list gives the shared EMPTY instance.
            return if (attributes.isEmpty()) AttributeSet2.EMPTY else AttributeSet2(attributes)
        }

        @JvmStatic
        fun showDialog() {
            DialogHelper.show(2131361960, null, DialogStyle.DEFAULT)
        }
    }
}
