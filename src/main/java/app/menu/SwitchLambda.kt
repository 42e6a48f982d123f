/*
 * Holds many small function bodies in one Function0 whose invoke switches on caseIndex and treats
 * capturedValue as whatever that case needs, so pairing an index with the wrong value fails with
 * ClassCastException. Most cases return the captured fragment after a cast, or call a captured
 * Function0 and cast its result to ViewModelStoreOwner. The larger cases close a root scope,
 * lazily build a shared store, schedule a tick task and drain invalidation callbacks. Others build
 * a LINE API client, and decode a GIF or render an SVG from a GifDecodeRequest into a
 * DrawableResult.
 */
package app.menu

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.lifecycle.ViewModelStoreOwner
import animated.AnimatedDrawable
import animation.AnimationCallbackHolder
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.linecorp.linesdk.openchat.ui.CreateOpenChatActivity
import app.button.CssRuleParser
import decode.DrawableResult
import decode.FrameDelaySource
import decode.GifDecodeRequest
import di.ScopeNode
import jalvitro.mobile.photoeditor.PhotoEditFragment
import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment
import jalvitro.mobile.ui.screen.ixvinix.description.IxviNixDescriptionFragment
import jalvitro.mobile.ui.screen.ixvinix.detail.IxviNixDetailFragment
import jalvitro.mobile.ui.screen.ixvinix.intro.IxviNixIntroFragment
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okio.buffer
import app.notification.TypedHolder
import sizing.ImageSize
import snapshot.ReleasableHolder
import snapshot.ReleaseEntry
import storage.DelegatedProperties
import storage.LazyHolder
import style.StyleRuleSet
import support.IteratorErrors
import svg.CssScanner
import svg.StyleRule
import svg.SvgDefaults
import svg.SvgDocument
import svg.SvgLength
import svg.SvgRect
import svg.SvgRenderState
import svg.SvgRenderer
import tick.TickHolder
import tick.TickTask
import app.core.DimensionResolver
import vector.VectorDocument

/**
 * Several lambdas in one class: [caseIndex] selects the body that runs on [capturedValue].
 */
class SwitchLambda(val capturedValue: Any?, val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Cases 1, 12 and 18 return Unit after their side effects. Any index not listed, negatives
     * included, falls to the last branch and acts like the Function0 cases.
     */
    override fun invoke(): Any? {
        return when (this.caseIndex) {
            // The captured producer is called on every invoke, so each call may yield a different
            // owner; a result that is not a ViewModelStoreOwner throws ClassCastException.
            0 -> (capturedValue as Function0<*>).invoke() as ViewModelStoreOwner
            1 -> {
                val scope = capturedValue as ScopeNode
                val container = scope.container
                container.logger.debug("|- (-) Scope - id:'_root_'")
                val callbacks = scope.callbacks
                val callbackIterator = callbacks.iterator()
                // the callback list is expected to be empty here
                if (callbackIterator.hasNext()) {
                    throw IteratorErrors.nextElementError(callbackIterator)
                }
                // Clearing, marking the scope closed and removing "_root_" from the registry only
                // happen once the emptiness check has passed, so a scope with leftover callbacks
                // stays open and registered.
                callbacks.clear()
                scope.closed = true
                val scopeRegistry = container.scopeRegistry
                val instanceRegistry = scopeRegistry.container.instanceRegistry
                val scopedInstances = ArrayList<Any?>()
                // collects nothing, so the list below stays empty
                for (instance in (instanceRegistry.instances as ConcurrentHashMap<*, *>).values) {
                }
                val instanceIterator = scopedInstances.iterator()
                if (instanceIterator.hasNext()) {
                    throw IteratorErrors.nextElementError(instanceIterator)
                }
                scopeRegistry.scopes.remove("_root_")
                Unit
            }

            // Embeds capturedValue through its toString, so a null value prints as "null".
            2 -> "| >> parameters $capturedValue "

            3 -> {
                val holder = capturedValue as LazyHolder
                // Double-checked under LazyHolder.lock. The first caller builds the store through
                // the delegate with its holder's context and caches it in LazyHolder.instance.
                // Every later caller, from any holder, gets that same instance, and its own
                // context is not used.
                synchronized(LazyHolder.lock) {
                    var dataStore = LazyHolder.instance
                    if (dataStore == null) {
                        dataStore = LazyHolder.delegate.getValue(holder.context, DelegatedProperties.properties[0])
                        LazyHolder.instance = dataStore
                    }
                    dataStore
                }
            }

            // Identity cases like this one return the captured fragment unchanged once its type is
            // checked.
            4 -> capturedValue as IxviNixDescriptionFragment
            5 -> (capturedValue as Function0<*>).invoke() as ViewModelStoreOwner
            6 -> capturedValue as PhotoEditFragment
            7 -> (capturedValue as Function0<*>).invoke() as ViewModelStoreOwner
            8 -> (capturedValue as Function0<*>).invoke() as ViewModelStoreOwner
            9 -> capturedValue as IxviNixDetailFragment
            10 -> (capturedValue as Function0<*>).invoke() as ViewModelStoreOwner
            11 -> (capturedValue as Function0<*>).invoke() as ViewModelStoreOwner
            12 -> {
                val holder = capturedValue as TickHolder
                // The time source is sampled once, before locking, so now may be slightly older
                // than the values read under the lock.
                val now = (holder.timeSource.invoke() as Number).toLong()
                val elapsed = Ref.LongRef()
                val interval = Ref.LongRef()
                // startTime and ticksPerSecond are read together under holder.lock, so elapsed and
                // interval come from one snapshot. For example, startTime 2000 and now 5000 give
                // elapsed 3000, and 60 ticks per second gives 1000000000 / 60 = 16666666 by
                // integer division. A ticksPerSecond of zero throws ArithmeticException.
                synchronized(holder.lock) {
                    elapsed.element = now - holder.startTime
                    interval.element = 1000000000L / holder.ticksPerSecond
                }
                // Both values reach the TickTask coroutine in Ref boxes; this case returns right
                // after launching it and does not wait.
                holder.scope.launch(block = TickTask(elapsed, interval, holder, now, null))
                Unit
            }

            // Creates a fresh Job on every call, tied to nothing else.
            13 -> Job()
            14 -> capturedValue as FaceDetectorFragment
            15 -> (capturedValue as Function0<*>).invoke() as ViewModelStoreOwner
            16 -> capturedValue as IxviNixIntroFragment
            17 -> (capturedValue as Function0<*>).invoke() as ViewModelStoreOwner
            18 -> {
                // After each pass, drainPending is asked whether more work is waiting, and while
                // it answers true the whole pass repeats.
                do {
                    val observer = capturedValue as ReleasableHolder
                    synchronized(observer.scopeMaps) {
                        // isSending blocks nesting: a callback that re-enters this pass on the
                        // same thread finds the flag set and skips the pass.
                        if (!observer.isSending) {
                            observer.isSending = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val count = scopeMaps.size
                                // With no entries the pass does nothing; otherwise entries 0 to
                                // count-1 of content are visited in order.
                                if (count > 0) {
                                    val content = scopeMaps.content
                                    var index = 0
                                    do {
                                        val scopeMap = content[index] as ReleaseEntry
                                        val invalidated = scopeMap.invalidated
                                        val elements = invalidated.elements
                                        val metadata = invalidated.metadata
                                        // lastGroup indexes the final metadata long that is
                                        // scanned. With fewer than two longs it is negative, so no
                                        // callbacks run for that entry, but its set is still
                                        // cleared.
                                        val lastGroup = metadata.size - 2
                                        if (lastGroup >= 0) {
                                            var group = 0
                                            while (true) {
                                                var slots = metadata[group]
                                                // each byte of a group is one slot; groups holding no full slot are skipped
                                                if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                                    // Every group before the last yields 8 slots and the
                                                    // last yields 7. With lastGroup 2, group 0 gives
                                                    // (0-2).inv() = 1 and ushr 31 = 0, so 8 slots. Group
                                                    // 2 gives (0).inv() = -1 and ushr 31 = 1, so 7
                                                    // slots, and the break after the slot loop ends the
                                                    // scan.
                                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                    for (slot in 0 until slotCount) {
                                                        // A slot whose low byte is below 128 holds an
                                                        // element at index group * 8 + slot; for example
                                                        // group 1, slot 3 passes element 11 to onChanged.
                                                        if ((slots and 0xFFL) < 128L) {
                                                            scopeMap.onChanged.invoke(elements[(group shl 3) + slot])
                                                        }
                                                        slots = slots shr 8
                                                    }
                                                    if (slotCount != 8) {
                                                        break
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break
                                                }
                                                group++
                                            }
                                        }
                                        // Each entry's set is emptied after its callbacks, so an
                                        // element is reported once per pass. If a callback throws,
                                        // this clear is skipped, but the finally still resets
                                        // isSending.
                                        invalidated.clear()
                                        index++
                                    } while (index < count)
                                }
                            } finally {
                                observer.isSending = false
                            }
                        }
                    }
                } while (ReleasableHolder.drainPending(capturedValue as ReleasableHolder))
                Unit
            }

            19 -> (capturedValue as Function0<*>).invoke() as ViewModelStoreOwner
            20 -> (capturedValue as Function0<*>).invoke() as ViewModelStoreOwner
            21 -> {
                val activity = capturedValue as CreateOpenChatActivity
                // The "arg_channel_id" intent extra is the channel id, or an empty string when the
                // extra is absent; the built client is returned.
                LineApiClientBuilder(
                    activity,
                    activity.intent.getStringExtra("arg_channel_id") ?: ""
                ).build()
            }

            // Returns capturedValue as is, with no cast, so null passes through.
            22 -> capturedValue
            23 -> (capturedValue as Function0<*>).invoke() as ViewModelStoreOwner
            24 -> (capturedValue as Function0<*>).invoke() as ViewModelStoreOwner
            25 -> {
                val decoder = capturedValue as GifDecodeRequest
                // In alternateMode the raw source is wrapped in FrameDelaySource and buffered
                // again before decoding; otherwise it is decoded directly.
                val source = if (decoder.alternateMode) {
                    FrameDelaySource(decoder.source.source()).buffer()
                } else {
                    decoder.source.source()
                }
                // use closes the source even when decoding throws. Movie.decodeStream returns null
                // on unreadable data, and the check turns that, or a zero-sized movie, into
                // IllegalStateException.
                val movie: Movie? = source.use { Movie.decodeStream(it.inputStream()) }
                check(movie != null && movie.width() > 0 && movie.height() > 0) { "Failed to decode GIF." }
                val options = decoder.options
                // An opaque movie with allowRgb565 gets RGB_565. A HARDWARE request becomes
                // ARGB_8888, and any other requested config is kept.
                val config = if (movie.isOpaque && options.allowRgb565) {
                    Bitmap.Config.RGB_565
                } else if (options.config == Bitmap.Config.HARDWARE) {
                    Bitmap.Config.ARGB_8888
                } else {
                    options.config
                }
                val movieDrawable = AnimatedDrawable(movie, config, options.scale)
                val parameters = options.parameters
                // A missing repeat count means -1. A value below -1 fails the require with
                // IllegalArgumentException; -1 and above go to the drawable unchanged.
                val repeatCount = parameters.value("coil#repeat_count") as Int? ?: -1
                require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
                movieDrawable.repeatCount = repeatCount
                val onStart = parameters.value("coil#animation_start_callback") as Function0<*>?
                val onEnd = parameters.value("coil#animation_end_callback") as Function0<*>?
                if (onStart != null || onEnd != null) {
                    movieDrawable.callbacks.add(AnimationCallbackHolder(onStart, onEnd))
                }
                // any non-null transformation fails the cast
                if (parameters.value("coil#animated_transformation") != null) {
                    throw ClassCastException()
                }
                // Clears the transformation state and invalidates, so the drawable starts
                // untransformed. The result passes false where the SVG case passes true.
                movieDrawable.transformation = null
                movieDrawable.transformationOpacity = 1
                movieDrawable.transformationApplied = false
                movieDrawable.invalidateSelf()
                DrawableResult(movieDrawable, false)
            }

            26 -> {
                val decoder = capturedValue as GifDecodeRequest
                // The whole stream is parsed and then the source is closed; a document with no
                // root SvgDocument is rejected with IllegalArgumentException.
                val document = decoder.source.source().use { VectorDocument.parse(it.inputStream()) }
                val root = document.root as SvgDocument?
                    ?: throw IllegalArgumentException("SVG document is empty")
                val viewBox = root.viewBox
                // The root's viewBox as a RectF, or null when the SVG declares none.
                val viewBoxRect = if (viewBox == null) {
                    null
                } else {
                    RectF(viewBox.minX, viewBox.minY, viewBox.maxX(), viewBox.maxY())
                }
                val width: Float
                val height: Float
                // In alternateMode with a viewBox, the intrinsic size is the viewBox size, so a
                // viewBox of 0 0 24 24 gives 24 by 24. Otherwise the size comes from documentBox.
                if (decoder.alternateMode && viewBoxRect != null) {
                    width = viewBoxRect.width()
                    height = viewBoxRect.height()
                } else {
                    if ((document.root as SvgDocument?) == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    width = document.documentBox().width
                    if ((document.root as SvgDocument?) == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    height = document.documentBox().height
                }
                val options = decoder.options
                val scale = options.scale
                val targetSize = options.size
                // With ORIGINAL size, each non-positive intrinsic dimension falls back to 512, so
                // width 0 and height 30 give a 512 by 30 target. Otherwise each target dimension
                // is converted to pixels with the scale.
                val target = if (targetSize == ImageSize.ORIGINAL) {
                    val fallbackHeight = if (height > 0.0f) height else 512.0f
                    Pair(if (width > 0.0f) width else 512.0f, fallbackHeight)
                } else {
                    Pair(
                        DimensionResolver.toPx(targetSize.width, scale),
                        DimensionResolver.toPx(targetSize.height, scale)
                    )
                }
                val targetWidth: Float = target.first
                val targetHeight: Float = target.second
                val bitmapWidth: Int
                val bitmapHeight: Int
                if (width > 0.0f && height > 0.0f) {
                    val widthRatio = targetWidth / width
                    val heightRatio = targetHeight / height
                    // One factor scales both sides, which keeps the aspect ratio. For 100 by 50
                    // into 200 by 200 the ratios are 2 and 4: ordinal 0 takes 4, giving 400 by 200
                    // and covering the target, while ordinal 1 takes 2, giving 200 by 100 and
                    // fitting inside it. Any other ordinal throws.
                    val multiplier = when (options.scale.ordinal) {
                        0 -> Math.max(widthRatio, heightRatio)
                        1 -> Math.min(widthRatio, heightRatio)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // toInt truncates, so 33.9 becomes 33.
                    bitmapWidth = (multiplier * width).toInt()
                    bitmapHeight = (multiplier * height).toInt()
                } else {
                    // With no positive intrinsic size, the target is used directly, rounded to the
                    // nearest pixel.
                    bitmapWidth = targetWidth.roundToInt()
                    bitmapHeight = targetHeight.roundToInt()
                }
                // An SVG with a positive size but no viewBox gets a viewBox of 0, 0, width,
                // height, so its content can be scaled into the bitmap.
                if (viewBoxRect == null && width > 0.0f && height > 0.0f) {
                    val viewBoxRoot = document.root as SvgDocument?
                        ?: throw IllegalArgumentException("SVG document is empty")
                    viewBoxRoot.viewBox = SvgRect(0.0f, 0.0f, width, height)
                }
                val widthRoot = document.root as SvgDocument?
                    ?: throw IllegalArgumentException("SVG document is empty")
                // Root width and height are set to 100%, so they resolve against the viewport when
                // the root is rendered; that viewport is the whole canvas unless renderOptions
                // supplies one.
                widthRoot.width = SvgLength.parse("100%")
                val heightRoot = document.root as SvgDocument?
                    ?: throw IllegalArgumentException("SVG document is empty")
                heightRoot.height = SvgLength.parse("100%")
                val config = options.config
                // A null or HARDWARE config becomes ARGB_8888, since a Canvas draws only into a
                // mutable software bitmap. A width or height that truncates to 0 makes
                // createBitmap throw IllegalArgumentException.
                val bitmap = Bitmap.createBitmap(
                    bitmapWidth,
                    bitmapHeight,
                    if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
                )
                // Optional CSS from the parameters is parsed into renderOptions.primary; the
                // scanner skips leading whitespace before the parser reads any rules.
                val css = options.parameters.value("coil#css") as String?
                var renderOptions: TypedHolder?
                if (css != null) {
                    renderOptions = TypedHolder(25)
                    val parser = CssRuleParser(2)
                    val scanner = CssScanner(css)
                    scanner.skipWhitespace()
                    renderOptions.primary = parser.parse(scanner)
                } else {
                    renderOptions = null
                }
                val canvas = Canvas(bitmap)
                if (renderOptions == null) {
                    renderOptions = TypedHolder(25)
                }
                // Unless secondary already holds a viewport, the viewport spans the whole canvas,
                // from 0,0 to the bitmap's width and height.
                if ((renderOptions.secondary as SvgRect?) == null) {
                    renderOptions.secondary = SvgRect(
                        0.0f,
                        0.0f,
                        canvas.width.toFloat(),
                        canvas.height.toFloat()
                    )
                }
                val renderer = SvgRenderer()
                renderer.canvas = canvas
                renderer.document = document
                val renderRoot = document.root as SvgDocument?
                if (renderRoot == null) {
                    // An empty document only logs this warning, and the blank bitmap is still
                    // returned.
                    Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
                } else {
                    val rootViewBox = renderRoot.viewBox
                    val aspectRatio = renderRoot.preserveAspectRatio
                    val optionRules = renderOptions.primary as StyleRuleSet?
                    val hasOptionRules = if (optionRules != null) {
                        (optionRules.rules?.size ?: 0) > 0
                    } else {
                        false
                    }
                    // Option rules are merged only when there is at least one, and the same test
                    // after rendering decides whether they are taken out again.
                    if (hasOptionRules) {
                        (document.cssRules as StyleRuleSet).addAll(renderOptions.primary as StyleRuleSet?)
                    }
                    // Render state is rebuilt from SvgDefaults with no current box and
                    // preserveSpace off. A copy of it is pushed on the state stack before the
                    // root's own preserveSpace, if set, is applied.
                    renderer.state = SvgRenderState()
                    renderer.stateStack = Stack<Any?>()
                    renderer.updateStyle(renderer.state as SvgRenderState, SvgDefaults.style())
                    val initialState = renderer.state as SvgRenderState
                    initialState.currentBox = null
                    initialState.preserveSpace = false
                    (renderer.stateStack as Stack<Any?>).push(SvgRenderState(initialState))
                    renderer.matrixStack = Stack<Any?>()
                    renderer.parentStack = Stack<Any?>()
                    val preserveSpace = renderRoot.preserveSpace
                    if (preserveSpace != null) {
                        (renderer.state as SvgRenderState).preserveSpace = preserveSpace
                    }
                    // This pushState is matched by the popState after renderRoot, which keeps the
                    // stack balanced around the root.
                    renderer.pushState()
                    // The viewport is copied, so resolving the root's width and height never
                    // changes renderOptions.secondary.
                    val viewPort = SvgRect(renderOptions.secondary as SvgRect)
                    val rootWidth = renderRoot.width
                    if (rootWidth != null) {
                        viewPort.width = rootWidth.toPixels(renderer, viewPort.width)
                    }
                    val rootHeight = renderRoot.height
                    if (rootHeight != null) {
                        viewPort.height = rootHeight.toPixels(renderer, viewPort.height)
                    }
                    renderer.renderRoot(renderRoot, viewPort, rootViewBox, aspectRatio)
                    renderer.popState()
                    val usedRules = renderOptions.primary as StyleRuleSet?
                    val hadOptionRules = if (usedRules != null) {
                        (usedRules.rules?.size ?: 0) > 0
                    } else {
                        false
                    }
                    if (hadOptionRules) {
                        // A document with no rule list has nothing removed.
                        val documentRules = (document.cssRules as StyleRuleSet).rules
                        if (documentRules != null) {
                            val iterator = documentRules.iterator()
                            while (iterator.hasNext()) {
                                // rules added from the render options are taken out again
                                if ((iterator.next() as StyleRule).source == 2) {
                                    iterator.remove()
                                }
                            }
                        }
                    }
                }
                // The bitmap is wrapped with the context's resources, and true is passed where the
                // GIF case passes false.
                val resources = options.context.resources
                DrawableResult(BitmapDrawable(resources, bitmap), true)
            }

            27 -> (capturedValue as Function0<*>).invoke() as ViewModelStoreOwner
            // Like case 22, returns capturedValue unchanged.
            28 -> capturedValue
            else -> (capturedValue as Function0<*>).invoke() as ViewModelStoreOwner
        }
    }
}
