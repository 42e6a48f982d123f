/*
 * Keeps the outline state and the dependency bookkeeping for one layer object a. a() turns the
 * stored path, or the rectangle built from h, t, i and j, into an android Outline and passes it to
 * the layer with a packed size. c() builds the matching shape and caches it in k_2. d() records
 * content through a.w while tracking parent and dependency layers in q, and b() releases the layer
 * once r is set and p is zero, cascading to related layers; a() only recomputes while g is set.
 */
package z0

import F6.a4_2
import W.D_2
import android.graphics.Outline
import android.graphics.RectF
import android.os.Build
import w0.p_2
import w0.r_2

class b_2(@JvmField val a: d_2) {

    /**
     * Reused Outline instance, created on first need in a() and kept for later calls.
     */
    @JvmField
    var f: Outline? = null

    /**
     * Corner radius of the rounded rectangle outline
     */
    @JvmField
    var j: Float = 0f

    /**
     * Cached outline shape, built lazily by [c]
     */
    @JvmField
    var k_2: r_2? = null

    /**
     * Path used for the outline, if any
     */
    @JvmField
    var l: w0.e_2? = null

    @JvmField
    var m: w0.e_2? = null

    /**
     * Whether the current outline cannot be used for clipping
     */
    @JvmField
    var n: Boolean = false

    @JvmField
    var o: C9.l? = null

    /**
     * Number of layers that still depend on this one
     */
    @JvmField
    var p: Int = 0

    /**
     * Together with p == 0, gates the release in b().
     */
    @JvmField
    var r: Boolean = false

    /**
     * Requests clipping in a(); it is passed to a.D unless the outline cannot clip.
     */
    @JvmField
    var v: Boolean = false

    /**
     * Reused bounds rectangle for the path, created on first need.
     */
    @JvmField
    var w: RectF? = null

    /**
     * b and c are handed to a.w when d() records content.
     */
    @JvmField
    var b: d1.b_2 = y0.c_2.a

    @JvmField
    var c: d1.g_2 = d1.g_2.Ltr

    @JvmField
    var d: (y0.d_2) -> Unit = a_2.h

    /**
     * Passed as the last argument to a.w in d().
     */
    @JvmField
    val e = I0.o_2(this, 28)

    /**
     * Set when the outline needs to be recomputed by [a]
     */
    @JvmField
    var g: Boolean = true

    /**
     * Top left corner of the outline
     */
    @JvmField
    var h: Long = 0L

    /**
     * Size override; 9205357640488583168L means none is set
     */
    @JvmField
    var i: Long = 9205357640488583168L

    /**
     * Tracks the parent in field b, the current dependency set in e, the previous set in a, the
     * saved parent in d, and a recording flag in c.
     */
    @JvmField
    val q = C5.j_2()

    init {
        a.D(false)
    }

    @JvmField
    var s: Long = 0L

    @JvmField
    var t: Long = 0L

    @JvmField
    var u: Long = 9205357640488583168L

    /** Applies the current outline to the layer if it changed */
    fun a() {
        // g is cleared at the end even when nothing was rebuilt, so later calls do nothing until g
        // is set again.
        if (g) {
            val layer = a
            var outline: Outline? = null
            // With clipping off and layer.I() not above zero, the layer gets a null outline and
            // size 0.
            if (!v && !(layer.I() > 0.0f)) {
                layer.D(false)
                layer.p(null, 0L)
            } else {
                val path = l
                if (path != null) {
                    var bounds = w
                    if (bounds == null) {
                        bounds = RectF()
                        w = bounds
                    }
                    val androidPath = path.a
                    // The rounded width and height of these bounds become the packed size given to
                    // layer.p.
                    androidPath.computeBounds(bounds, false)
                    val sdkInt = Build.VERSION.SDK_INT
                    var pathOutline: Outline?
                    // Concave paths get no outline up to API 28
                    if (sdkInt <= 28 && !androidPath.isConvex) {
                        f?.setEmpty()
                        // n marks this outline as unusable for clipping, and the layer gets a null
                        // outline.
                        n = true
                        pathOutline = null
                    } else {
                        pathOutline = f
                        if (pathOutline == null) {
                            pathOutline = Outline()
                            f = pathOutline
                        }
                        // API 30 and later go through k.a.a; older levels use setConvexPath, and
                        // the check above keeps non-convex paths from it up to API 28.
                        if (sdkInt >= 30) {
                            k.a.a(pathOutline, path)
                        } else {
                            pathOutline.setConvexPath(androidPath)
                        }
                        n = !pathOutline.canClip()
                    }
                    l = path
                    if (pathOutline != null) {
                        pathOutline.alpha = layer.a()
                        outline = pathOutline
                    }
                    layer.p(outline, a4_2.a(Math.round(bounds.width()), Math.round(bounds.height())))
                    // When clipping was requested but the outline cannot clip, clipping is turned
                    // off and layer.f() is called; otherwise clipping follows v.
                    if (n && v) {
                        layer.D(false)
                        layer.f()
                    } else {
                        layer.D(v)
                    }
                } else {
                    layer.D(v)
                    var roundRectOutline = f
                    if (roundRectOutline == null) {
                        roundRectOutline = Outline()
                        f = roundRectOutline
                    }
                    // The size comes from t unless i holds a value other than its none marker.
                    var size = a4_2.b(t)
                    val topLeft = h
                    val sizeOverride = i
                    if (sizeOverride != 9205357640488583168L) {
                        size = sizeOverride
                    }
                    val left = Math.round(v0.b_2.b(topLeft))
                    val top = Math.round(v0.b_2.c(topLeft))
                    val x = v0.b_2.b(topLeft)
                    // Each edge is rounded separately after adding: with x = 10.4 and width 100,
                    // left is 10 and right is round(110.4) = 110.
                    val right = Math.round(v0.e_2.b(size) + x)
                    val y = v0.b_2.c(topLeft)
                    roundRectOutline.setRoundRect(left, top, right, Math.round(v0.e_2.a(size) + y), j)
                    roundRectOutline.alpha = layer.a()
                    val width = Math.round(v0.e_2.b(size))
                    // Packs width and height into one value
                    layer.p(
                        roundRectOutline,
                        (Math.round(v0.e_2.a(size)).toLong() and 0xffffffffL) or (width.toLong() shl 32)
                    )
                }
            }
        }
        g = false
    }

    /** Releases this layer and its dependencies once nothing uses it anymore */
    fun b() {
        // Each release lowers p on the parent and on every dependency and then calls their b(), so
        // layers whose count reaches zero are released in turn.
        if (r && p == 0) {
            val tracker = q
            val parent = tracker.b as b_2?
            if (parent != null) {
                parent.p--
                parent.b()
                // The parent link is cleared so a later call cannot lower the parent's count
                // twice.
                tracker.b = null
            }
            val dependencies = tracker.e as D_2?
            if (dependencies != null) {
                val elements = dependencies.b
                val metadata = dependencies.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var word = metadata[groupIndex]
                        // Skip groups without occupied slots
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Every group before lastIndex scans 8 slots, and the group at
                            // lastIndex scans 7 and then stops; for example, with lastIndex 1,
                            // group 0 scans 8 slots and group 1 scans 7.
                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // Each metadata byte belongs to one slot, and a byte below 128
                                // marks an occupied slot; the element index is group times 8 plus
                                // slot.
                                if ((word and 0xffL) < 128L) {
                                    val child = elements[(groupIndex shl 3) + slot] as b_2
                                    child.p--
                                    child.b()
                                }
                                word = word shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
                dependencies.b()
            }
            a.f()
        }
    }

    /**
     * Builds the outline shape from the path if set,
     * otherwise from a (rounded) rectangle.
     */
    fun c(): r_2 {
        // Returns the cached k_2 when present; otherwise it builds the shape and stores it there.
        var outline = k_2
        val path = l
        if (outline == null) {
            if (path != null) {
                outline = w0.n_2(path)
                k_2 = outline
            } else {
                var size = a4_2.b(t)
                val topLeft = h
                val sizeOverride = i
                if (sizeOverride != 9205357640488583168L) {
                    size = sizeOverride
                }
                val left = v0.b_2.b(topLeft)
                val top = v0.b_2.c(topLeft)
                val right = v0.e_2.b(size) + left
                val bottom = v0.e_2.a(size) + top
                val radius = j
                // A radius of zero or less gives a plain rectangle instead of a rounded one.
                if (radius > 0.0f) {
                    // The radius bits fill both 32-bit halves, and the two values read back
                    // through v0.a_2 are packed the same way, giving one corner value for all four
                    // corners.
                    val packedRadius =
                        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
                    val radiusX = v0.a_2.b(packedRadius)
                    val radiusY = v0.a_2.c(packedRadius)
                    val cornerRadius =
                        (radiusX.toRawBits().toLong() shl 32) or (radiusY.toRawBits().toLong() and 0xffffffffL)
                    val roundRect = v0.d_2(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                    outline = p_2(roundRect)
                } else {
                    val rect = v0.c_2(left, top, right, bottom)
                    outline = w0.o_2(rect)
                }
                k_2 = outline
            }
        }
        return outline
    }

    /** Records the layer content and updates the tracked layer dependencies */
    fun d() {
        val tracker = q
        // Before recording, the current parent is saved in tracker.d, and a non-empty dependency
        // set is copied into tracker.a (created on first use) and then emptied.
        tracker.d = tracker.b as b_2?
        val dependencies = tracker.e as D_2?
        if (dependencies != null && dependencies.h()) {
            var previous = tracker.a as D_2?
            if (previous == null) {
                previous = D_2()
                tracker.a = previous
            }
            previous.i(dependencies)
            dependencies.b()
        }
        // tracker.c is true only while a.w runs, which receives b, c, this layer and e.
        tracker.c = true
        a.w(b, c, this, e)
        tracker.c = false
        // The parent saved before recording, as left in tracker.d after a.w, has its count lowered
        // and is offered release.
        val previousParent = tracker.d as b_2?
        if (previousParent != null) {
            previousParent.p--
            previousParent.b()
        }
        // Dependencies saved before recording that are still in tracker.a are lowered and released
        // with the same slot scan as in b(), and then the set is emptied.
        val previous = tracker.a as D_2?
        if (previous != null && previous.h()) {
            val elements = previous.b
            val metadata = previous.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var word = metadata[groupIndex]
                    // Skip groups without occupied slots
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((word and 0xffL) < 128L) {
                                val child = elements[(groupIndex shl 3) + slot] as b_2
                                child.p--
                                child.b()
                            }
                            word = word shr 8
                        }
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (groupIndex == lastIndex) {
                        break
                    }
                    groupIndex++
                }
            }
            previous.b()
        }
    }
}
