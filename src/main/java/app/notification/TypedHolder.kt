package app.notification

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.RemoteException
import android.view.Surface
import app.auth.AuthSupport
import app.batch.Events
import app.binder.BinderProxy
import app.bitmap.BitmapEncoder
import app.bitmap.EncodeInput
import app.bitmappool.BitmapSource
import java.security.Key
import java.rmi.registry.Registry
import app.cancel.TokenCancelListener
import app.capture.CaptureDetails
import app.capture.CaptureTags
import app.capture.Confidence
import app.capture.Mode
import app.capture.Status
import app.card.CardDeleteHolder
import app.completer.CompleterCallback
import app.core.HolderState
import app.logging.Logger2 as Logger
import androidx.core.util.TimeUtils
import javax.management.Descriptor
import app.encode.EncoderOptions
import app.encode.ResultEncoder
import app.event.EventType
import app.event.Request
import javax.xml.transform.Source
import app.futures.ResultCallback
import app.lazy.LazyFactory
import app.lazy.LazyMode
import app.location.CompletionForwarder
import app.location.CurrentLocationListener
import app.location.HolderCallback
import app.location.ImmediateExecutor
import app.location.LocationApiHolder
import app.location.LocationCallbackStub
import app.location.LocationClient
import app.location.LocationService
import app.location.LocationServiceProxy
import app.location.Parcels
import app.modifier.ModifierNode
import androidx.core.graphics.PathUtils
import app.ui.binding.AppBarBinding
import app.node.CallbackHolder
import app.node.CompatNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import app.node.NodeSet
import app.node.NodeUtils
import app.pool.ConsumerHolder
import app.proto.EntrySetView
import app.proto.ExtensionMessage
import app.proto.FieldKey
import app.proto.FieldType
import app.proto.Message
import app.proto.WireType
import app.reflect.TypeReference
import app.request.LocationFeatures
import app.parcel.LocationRequestBuilder
import app.resource.ResourceHolder
import app.signature.MemberSignature
import app.source.HolderSource
import app.startup.Startup
import app.support.CancelException
import app.support.StringUtils
import app.support.SurfaceResult
import app.tasks.CancelTokenCallback
import app.timeline.TimeRange
import app.types.KeyType
import app.types.Listener
import app.ui.actions.DynamicModelActionLambda
import app.ui.actions.HomeSurgeryHandler
import app.util.list.MutableNodeVector
import java.io.Writer
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.ListenerHolders
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.ICancelToken
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Intrinsics

/**
 * Multi-purpose holder of two values whose behaviour depends on [kind].
 */
class TypedHolder : ResultEncoder, ResultCallback, RemoteCall<Api.AnyClient, TaskCompletionSource<Any?>>,
    HolderCallback, CaptureDetails {
    @JvmField
    val kind: Int
    @JvmField
    var data: Any? = null
    @JvmField
    var extra: Any? = null

    /**
     * The arguments are stored in the same order they are passed: data in data, extra in extra.
     */
    constructor(kind: Int, data: Any?, extra: Any?) {
        this.kind = kind
        this.data = data
        this.extra = extra
    }

    /**
     * Unlike the three-argument form, this one swaps them: the data argument goes into extra and
     * the extra argument into data. The flag is ignored.
     */
    constructor(kind: Int, data: Any?, extra: Any?, flag: Boolean) {
        this.kind = kind
        this.extra = data
        this.data = extra
    }

    /**
     * Both slots stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 12 keeps the source in data and a fresh HolderState in extra. Startup.ensureStarted()
     * runs on every construction.
     */
    constructor(source: HolderSource) {
        this.kind = 12
        this.extra = HolderState()
        this.data = source
        Startup.ensureStarted()
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                // This always evaluates to 64, giving Registry(64, 4000).
                val min = Math.min(64, 1000)
                data = Registry(min, 4000)
                extra = AtomicReference<Any>()
            }
            15 -> {
                data = LazyFactory.create(LazyMode.NONE, AppBarBinding.initializer)
                val c0 = CallbackHolder(1)
                extra = NodeSet(c0)
            }
            // Both node vectors start with room for 16 entries.
            16 -> data = MutableNodeVector(arrayOfNulls<LayoutNode>(16))
            17 -> {
                data = MutableNodeVector(arrayOfNulls<Reference<*>>(16))
                extra = ReferenceQueue<Any>()
            }
            25 -> {
                data = null
                extra = null
            }
            29 -> {
                data = Rect()
                extra = Rect()
            }
            else -> {
                // Every kind without its own branch, including 3, 8, 13, 19, 26 and 28, starts
                // with two empty maps. The other constructors then overwrite them.
                data = HashMap<Any, Any>()
                extra = HashMap<Any, Any>()
            }
        }
    }

    constructor(onEventClick: HomeSurgeryHandler, onEventScrapClick: DynamicModelActionLambda) {
        this.kind = 26
        this.data = onEventClick
        this.extra = onEventScrapClick
    }

    constructor(
        returnType: TypeReference?,
        valueParameters: List<*>?,
        typeParameters: ArrayList<*>?,
        signatureErrors: List<*>?
    ) {
        this.kind = 13
        // typeParameters is neither checked nor stored. reportNull throws, so a null returnType,
        // valueParameters or signatureErrors never reaches the assignments below.
        if (returnType == null) {
            reportNull(0)
        }
        if (valueParameters == null) {
            reportNull(1)
        }
        if (signatureErrors == null) {
            reportNull(3)
        }
        this.data = valueParameters
        this.extra = signatureErrors
    }

    constructor(c: CardDeleteHolder, map: HashMap<*, *>, map2: HashMap<*, *>) {
        // map2 is not kept.
        this.kind = 19
        this.extra = c
        this.data = map
    }

    constructor(message: ExtensionMessage) {
        this.kind = 28
        val a1 = message.extensions
        // The iterator stays in data and the current entry in extra. A null extra means no entries
        // are pending, which includes an empty extension set.
        val iterator = (a1.fields.entries as EntrySetView).iterator()
        data = iterator
        if (iterator.hasNext()) {
            this.extra = iterator.next() as Map.Entry<*, *>
        }
    }

    override fun getResult(): CaptureTags? {
        return extra as CaptureTags?
    }

    @Throws(RemoteException::class)
    override fun accept(client: Api.AnyClient, source: TaskCompletionSource<Any?>) {
        // Three paths are tried in order: the v2 current-location transaction, the older
        // current-location transaction, and finally a one-off location-updates request.
        val locationClient = client as LocationClient
        val api: Api<*> = LocationApiHolder.api
        val d = locationClient.hasFeature(LocationFeatures.currentLocationV2)
        val b = data as CurrentLocationRequest
        val c1 = extra as CancellationToken?
        if (d) {
            val service = locationClient.service as LocationService
            val callback = LocationCallbackStub(1, source)
            val zzee1 = zzee(4, null, callback, null, null)
            val proxy: BinderProxy = service as LocationServiceProxy
            val parcel = proxy.obtainData()
            Parcels.writeTyped(parcel, b)
            Parcels.writeTyped(parcel, zzee1)
            // The reply holds a cancel-token binder. It must be read before the parcel is
            // recycled.
            val parcel1 = proxy.transact(92, parcel)
            val token = ICancelToken.Stub.asInterface(parcel1.readStrongBinder())
            parcel1.recycle()
            // Cancellation can only be wired up after the call returns, because the token comes
            // from the reply.
            if (c1 != null) {
                c1.onCanceledRequested(CancelTokenCallback(token, 10))
            }
        } else if (locationClient.hasFeature(LocationFeatures.currentLocation)) {
            val service = locationClient.service as LocationService
            val callback = LocationCallbackStub(1, source)
            val proxy: BinderProxy = service as LocationServiceProxy
            val parcel = proxy.obtainData()
            Parcels.writeTyped(parcel, b)
            // This path passes the callback binder directly instead of wrapping it in zzee.
            parcel.writeStrongBinder(callback)
            val parcel1 = proxy.transact(87, parcel)
            val token = ICancelToken.Stub.asInterface(parcel1.readStrongBinder())
            parcel1.recycle()
            if (c1 != null) {
                c1.onCanceledRequested(TokenCancelListener(token, 8))
            }
        } else {
            val holder = ListenerHolders.createListenerHolder(
                CurrentLocationListener(locationClient, source),
                ImmediateExecutor.INSTANCE,
                "GetCurrentLocation"
            )
            val listenerKey = holder.listenerKey
            // The key must be present because the cancellation listener below removes the updates
            // by this key.
            Objects.requireNonNull(listenerKey)
            // Kind 8 keeps the listener holder in data and the caller's source in extra.
            // getListenerHolder and onListenerRemoved read them back.
            val holderCall = TypedHolder(8, holder, source)
            // The update request gets its own completion source. Its result is forwarded to the
            // caller's source once it completes.
            val source1 = TaskCompletionSource<Any?>()
            val builder = LocationRequestBuilder(b.c, 0L)
            builder.setMinUpdateInterval(0L)
            val d1 = b.d
            var z1 = false
            // The duration must be positive, or the update request would never end on its own.
            Preconditions.checkArgument(d1 > 0L, "durationMillis must be greater than 0")
            builder.durationMillis = d1
            builder.setGranularity(b.b)
            builder.setMaxUpdateAge(b.a)
            builder.bypass = b.e
            val f = b.f
            var i1: Int
            // Only 0, 1 and 2 pass. i1 is used only in the error message. For example, f = 2
            // passes with i1 = 2, while f = 5 fails with "throttle behavior 5 must be…".
            if (f != 0 && f != 1) {
                i1 = 2
                if (f == 2) {
                    z1 = true
                } else {
                    i1 = f
                }
            } else {
                z1 = true
                i1 = f
            }
            Preconditions.checkArgument(
                z1,
                "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant",
                i1
            )
            builder.throttleBehavior = f
            builder.waitForAccurate = true
            builder.workSource = b.g
            locationClient.requestLocationUpdates(holderCall, builder.build(), source1)
            source1.task.addOnCompleteListener(CompletionForwarder(source))
            if (c1 != null) {
                c1.onCanceledRequested(PairHolder(8, locationClient, listenerKey))
            }
        }
    }

    override fun getTimestamp(): Long {
        // With no details, this throws. The other getters fall back to UNKNOWN, or to 1 for
        // priority.
        val b = data as CaptureDetails?
            ?: throw IllegalStateException("No timestamp is available.")
        return b.getTimestamp()
    }

    override fun getCapability(encoder: EncoderOptions): Int {
        return 2
    }

    override fun rejectListener(holder: ListenerHolder<*>) {
        throw IllegalStateException()
    }

    override fun getConfidence(): Confidence {
        val b = data as CaptureDetails?
        return if (b != null) b.getConfidence() else Confidence.UNKNOWN
    }

    override fun encodeToFile(o1: Any?, file: File, j: EncoderOptions): Boolean {
        val v = o1 as ResourceHolder
        // The drawable behind the resource must be a BitmapDrawable. Its bitmap is paired with the
        // source held in data.
        val e = EncodeInput(((v.get()) as BitmapDrawable).bitmap, data as BitmapSource)
        return (extra as BitmapEncoder).encodeToFile(e, file, j)
    }

    /**
     * Returns the flag of the first range whose key matches the time. If no range matches, the
     * result is false.
     */
    fun isFlaggedAt(l1: Long): Boolean {
        val b = (extra as PairHolder).first as ArrayList<*>
        val size = b.size
        var flag = false
        var i1 = 0
        var o1: Any?
        while (true) {
            if (i1 >= size) {
                o1 = null
                break
            }
            o1 = b[i1]
            if (TimeUtils.matches((o1 as TimeRange).key, l1)) {
                break
            }
            i1++
        }
        val l2 = o1 as TimeRange?
        return l2?.flagged ?: flag
    }

    fun addNode(node: LayoutNode) {
        // An unattached node is logged and then rejected with NullPointerException before it can
        // reach the set.
        if (!node.isAttached()) {
            Logger.error("DepthSortedSet.add called on an unattached node")
            throw NullPointerException()
        }
        (extra as NodeSet).add(node)
    }

    override fun getPriority(): Int {
        val b = data as CaptureDetails?
        return if (b != null) b.getPriority() else 1
    }

    fun buildRequest(): Request {
        return Request(data as Source, extra as EventType)
    }

    fun buildEvents(): Events {
        var s: String
        // s is non-empty only when events is missing. That gives the message "Missing required
        // properties: events".
        s = if (data as ArrayList<*>? == null) " events" else ""
        if (!s.isEmpty()) {
            throw IllegalStateException("Missing required properties:".plus(s))
        }
        return Events(data as ArrayList<*>, extra as ByteArray)
    }

    override fun getMode(): Mode {
        val b = data as CaptureDetails?
        return if (b != null) b.getMode() else Mode.UNKNOWN
    }

    override fun onFailure(e: Throwable) {
        when (kind) {
            3 -> {
                // Failure is expected only as a cancellation. The check receives false for any
                // other cause. The surface is reported with result code 1 either way.
                val z1 = e is CancelException
                AuthSupport.check("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + e, z1)
                val i = SurfaceResult(1, extra as Surface)
                (data as ConsumerHolder).accept(i)
                return
            }
            else -> {
                // On failure the callback gets an empty list, and the scheduled future is
                // cancelled so it does not fire after completion.
                val list = Collections.unmodifiableList(Collections.emptyList<Any>())
                (data as CompleterCallback).complete(list)
                (extra as ScheduledFuture<*>).cancel(true)
                return
            }
        }
    }

    override fun onSuccess(o1: Any?) {
        when (kind) {
            3 -> {
                val v = o1 as Void?
                val i = SurfaceResult(0, extra as Surface)
                (data as ConsumerHolder).accept(i)
                return
            }
            else -> {
                val list = o1 as List<*>
                // The callback receives its own mutable copy, not the incoming list.
                val list1 = ArrayList<Any?>(list)
                (data as CompleterCallback).complete(list1)
                (extra as ScheduledFuture<*>).cancel(true)
                return
            }
        }
    }

    fun removeNode(node: LayoutNode): Boolean {
        if (!node.isAttached()) {
            Logger.error("DepthSortedSet.remove called on an unattached node")
            throw NullPointerException()
        }
        // Same attachment rule as addNode.
        return (extra as NodeSet).remove(node)
    }

    override fun getStatus(): Status {
        val b = data as CaptureDetails?
        return if (b != null) b.getStatus() else Status.UNKNOWN
    }

    fun setEvents(b: ArrayList<*>) {
        this.data = b
    }

    fun setPayload(c: ByteArray) {
        this.extra = c
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 15 prints its node set. All other kinds use the default identity string.
            15 -> (extra as NodeSet).toString()
            else -> super.toString()
        }
    }

    fun setSource(b: Source) {
        this.data = b
    }

    fun markEventOverride() {
        extra = EventType.EVENT_OVERRIDE
    }

    fun findByClass(c: Class<*>): Listener? {
        // Both lookups lock this holder, so they are serialised against each other on the same
        // instance.
        synchronized(this) {
            val b = data as Registry
            val g = Key(c, false)
            return b.map[g] as Listener?
        }
    }

    fun findByKey(i: KeyType): Listener? {
        synchronized(this) {
            val b = data as Registry
            val g = Key(i, false)
            return b.map[g] as Listener?
        }
    }

    fun createMethodDescriptor(name: PathUtils, desc: String): Descriptor {
        val s = name.asString()
        val s1 = StringUtils.join(s, desc)
        val p = MemberSignature(s1)
        return Descriptor(this, p)
    }

    /**
     * Writes the pending extension fields whose number is below [i1], advancing the entry iterator.
     */
    fun writeFieldsUpTo(i1: Int, b: Writer) {
        while (true) {
            // Fields are consumed in iterator order. The loop stops at the first number at or
            // above i1, so this relies on the entries being ordered by field number. For example,
            // with pending numbers 3, 5 and 9, calling with 6 writes 3 and 5 and leaves 9 in
            // extra.
            val c = this.extra as Map.Entry<*, *>?
            if (c == null || (c.key as FieldKey).number >= i1) {
                return
            }
            val key = (this.extra as Map.Entry<*, *>).key as FieldKey
            val value = (this.extra as Map.Entry<*, *>).value
            val defaultSet = WireType.DEFAULT
            val b1 = key.type
            val repeated = key.repeated
            val fieldNumber = key.number
            if (repeated) {
                // Repeated values are written one tag per element, never packed.
                for (o1 in value as List<*>) {
                    if (b1 == FieldType.GROUP) {
                        val a = o1 as Message
                        // Groups are framed by a start tag (wire type 3) and an end tag (wire type
                        // 4) carrying the same field number.
                        b.writeTag(fieldNumber, 3)
                        a.writeTo(b)
                        b.writeTag(fieldNumber, 4)
                        continue
                    }
                    b.writeTag(fieldNumber, b1.wireType)
                    WireType.writeElement(b, b1, o1)
                }
            } else if (b1 == FieldType.GROUP) {
                val a = value as Message
                b.writeTag(fieldNumber, 3)
                a.writeTo(b)
                b.writeTag(fieldNumber, 4)
            } else {
                b.writeTag(fieldNumber, b1.wireType)
                WireType.writeElement(b, b1, value)
            }
            // Advance to the next entry. When the iterator is exhausted, extra becomes null and
            // the next pass returns.
            val b2 = data as Iterator<*>
            if (b2.hasNext()) {
                extra = b2.next() as Map.Entry<*, *>?
                continue
            }
            extra = null
        }
    }

    override fun getListenerHolder(): ListenerHolder<*> {
        return data as ListenerHolder<*>
    }

    override fun onListenerRemoved() {
        (extra as TaskCompletionSource<Any?>).trySetResult(null)
    }

    companion object {
        /**
         * Throws the exception for a null argument (or null return value) at the given position.
         */
        @JvmStatic
        fun reportNull(i1: Int): Nothing {
            // Indices 4 to 7 report a null return value and throw IllegalStateException. Every
            // other index reports a null constructor argument and throws IllegalArgumentException.
            // For example, 1 yields "Argument for @NotNull parameter 'valueParameters' of
            // …PropagatedSignature.<init> must not be null".
            val s = if (i1 != 4 && i1 != 5 && i1 != 6 && i1 != 7)
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else
                "@NotNull method %s.%s must not return null"
            // Argument messages have three placeholders and return-value messages have two.
            val os = arrayOfNulls<Any>(if (i1 != 4 && i1 != 5 && i1 != 6 && i1 != 7) 3 else 2)
            when (i1) {
                1 -> os[0] = "valueParameters"
                2 -> os[0] = "typeParameters"
                3 -> os[0] = "signatureErrors"
                4, 5, 6, 7 -> os[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator\$PropagatedSignature"
                else -> os[0] = "returnType"
            }
            when (i1) {
                4 -> os[1] = "getReturnType"
                5 -> os[1] = "getValueParameters"
                6 -> os[1] = "getTypeParameters"
                7 -> os[1] = "getErrors"
                else -> os[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator\$PropagatedSignature"
            }
            if (i1 != 4 && i1 != 5 && i1 != 6 && i1 != 7) {
                os[2] = "<init>"
            }
            val s1 = String.format(s, *os)
            throw if (i1 != 4 && i1 != 5 && i1 != 6 && i1 != 7) IllegalArgumentException(s1)
            else IllegalStateException(s1)
        }

        /**
         * Dispatches positioned callbacks for an idle, placed node and then recurses into its children.
         */
        @JvmStatic
        fun dispatchOnPositioned(node: LayoutNode) {
            val delegate = node.layoutDelegate
            val b = delegate.state
            var i1 = 0
            // Callbacks run only when the node is in state 5, has no measure or layout pending, is
            // not deactivated and is placed. Children are still visited either way.
            if (b == 5 && !delegate.measurePending && !delegate.layoutPending && !node.deactivated && node.isPlaced()) {
                var f: ModifierNode? = node.nodeChain.head as ModifierNode
                // 0x100 is 256, the same kind bit passed to requireCoordinator below.
                if ((f.aggregateKindSet and 0x100) != 0) {
                    while (f != null) {
                        if ((f.kindSet and 0x100) != 0) {
                            var j: ModifierNode? = f
                            var vector: MutableNodeVector? = null
                            while (j != null) {
                                if (j is CompatNode) {
                                    NodeUtils.requireCoordinator(j, 256)
                                    Intrinsics.checkNotNull(
                                        j.element,
                                        "null cannot be cast to non-null type androidx.compose.ui.layout.OnGloballyPositionedModifier"
                                    )
                                    throw ClassCastException()
                                }
                                if ((j.kindSet and 0x100) != 0 && j is DelegatingNode) {
                                    var i2 = 0
                                    var j1: ModifierNode? = null
                                    while (j1 != null) {
                                        if ((j1.kindSet and 0x100) != 0) {
                                            if (++i2 == 1) {
                                                j = j1
                                            } else {
                                                if (vector == null) {
                                                    vector = MutableNodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (j != null) {
                                                    vector.add(j)
                                                    j = null
                                                }
                                                vector.add(j1)
                                            }
                                        }
                                        j1 = j1.child
                                    }
                                    if (i2 == 1) {
                                        continue
                                    }
                                }
                                j = NodeUtils.pop(vector)
                            }
                        }
                        // Stop walking the chain once no remaining node carries the bit.
                        if ((f.aggregateKindSet and 0x100) == 0) {
                            break
                        }
                        f = f.child
                    }
                }
            }
            // This is cleared for every visited node, including those whose callbacks were
            // skipped.
            node.positionedPending = false
            val children = node.childrenVector()
            val c = children.size
            if (c > 0) {
                val a1 = children.content
                do {
                    dispatchOnPositioned(a1[i1] as LayoutNode)
                } while (++i1 < c)
            }
        }
    }
}
