/*
 * A single mutable holder whose constructors each pick a kind code and fill value, extra and size
 * for one use. These uses include a paint with a blend mode, a shader or color state list parsed
 * from XML, a typed array compared element by element, key/value pairs gathered into a map, and an
 * encodable logging payload. Most methods cast value or extra to what their kind stores, so
 * calling them on a holder of another kind throws ClassCastException. The companion inflates
 * gradient and selector XML into kind-8 holders and fills per-block offsets.
 */
package app.core

import C9.E_2
import C9.P7_2
import C9.g7_2
import C9.h7_2
import C9.k
import C9.q5_2
import C9.q_2
import C9.r5_2
import C9.v_2
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.net.Uri
import android.os.Build
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.Arrays
import java.util.HashMap
import java.lang.reflect.Array as ReflectArray

/** Multi-purpose holder; the meaning of [value], [extra] and [size] depends on [kind]. */
class TaggedValue {
    /**
     * Primary payload; depending on kind, a Paint, Shader, Uri, Class, flat entry array, IntArray
     * or other object.
     */
    @JvmField
    var value: Any? = null
    /**
     * Secondary payload, such as a color state list, an exception, the compared array, a builder
     * or a nullable Long.
     */
    @JvmField
    var extra: Any? = null
    /**
     * An int whose role follows kind: current blend mode, color, array length, entry-pair count or
     * a plain code.
     */
    @JvmField
    var size: Int = 0
    /**
     * Fixed at construction; it decides how the other three fields are read, and equals depends on
     * it.
     */
    @JvmField
    val kind: Int

    constructor(paint: Paint) {
        // size stores the current blend mode; 3 is the code that setBlendMode's pre-API-29 branch
        // maps to SRC_OVER.
        kind = 10
        value = paint
        size = 3
    }

    constructor(shader: Shader?, colorStateList: ColorStateList?, color: Int) {
        // The form produced by inflate: either a shader or a color state list, with size holding a
        // color.
        kind = 8
        value = shader
        extra = colorStateList
        size = color
    }

    constructor(uri: Uri, code: Int) {
        // Kind 5 also comes from the exception constructor and from TaggedValue(5); those leave
        // value null and set size to 1.
        kind = 5
        value = uri
        extra = null
        size = code
    }

    constructor(content: Any?, code: Int) {
        kind = 3
        value = content
        size = code
    }

    constructor(exception: Exception) {
        kind = 5
        value = null
        // The exception sits in extra, and size is 1.
        extra = exception
        size = 1
    }

    constructor(type: Class<*>, length: Int, array: Any?) {
        // The element type, length and backing array that the kind-2 branch of equals compares.
        kind = 2
        value = type
        size = length
        extra = array
    }

    constructor(provider: N4.g_2) {
        kind = 9
        extra = O4.e_2.a(150, r7.g_2(this, 4))
        value = provider
    }

    constructor(holder: q5_2, code: Int) {
        kind = 1
        // extra gets a fresh g7_2 that toByteArray later configures and wraps.
        extra = g7_2()
        value = holder
        P7_2.b()
        size = code
    }

    constructor(kind: Int, flag: Boolean) {
        // Only kind is set; value and extra stay null and size stays 0.
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 5 starts empty with size 1; every other kind gets an eight-slot flat array, room
        // for four key/value pairs in putEntry.
        when (kind) {
            5 -> {
                value = null
                extra = null
                size = 1
            }
            else -> {
                value = arrayOfNulls<Any>(8)
                size = 0
            }
        }
    }

    fun buildResult(): K8.b_2 {
        if (!"".isEmpty()) {
            throw IllegalStateException("Missing required properties:" + "")
        }
        // Reads value as a nullable String, extra as a nullable Long, and size, which the three
        // setters below fill.
        return K8.b_2(value as String?, extra as Long?, size)
    }

    fun isStateful(): Boolean {
        // True only when there is no shader and the color state list exists and is stateful.
        if (value as Shader? == null) {
            val colorStateList = extra as ColorStateList?
            if (colorStateList != null && colorStateList.isStateful) {
                return true
            }
        }
        return false
    }

    fun setBlendMode(blendMode: Int) {
        // The new mode is applied only when w0.r_2.h rejects it against the stored mode; otherwise
        // the paint is left untouched.
        if (!w0.r_2.h(size, blendMode)) {
            size = blendMode
            val paint = value as Paint
            // API 29 and up hand the code to w0.x_2.a; older versions map it to a PorterDuff mode,
            // for example 13 to MULTIPLY, while an unmatched code such as 18 falls back to
            // SRC_OVER.
            if (Build.VERSION.SDK_INT >= 29) {
                w0.x_2.a.a(paint, blendMode)
            } else {
                paint.xfermode = PorterDuffXfermode(
                    when {
                        w0.r_2.h(blendMode, 0) -> PorterDuff.Mode.CLEAR
                        w0.r_2.h(blendMode, 1) -> PorterDuff.Mode.SRC
                        w0.r_2.h(blendMode, 2) -> PorterDuff.Mode.DST
                        w0.r_2.h(blendMode, 3) -> PorterDuff.Mode.SRC_OVER
                        w0.r_2.h(blendMode, 4) -> PorterDuff.Mode.DST_OVER
                        w0.r_2.h(blendMode, 5) -> PorterDuff.Mode.SRC_IN
                        w0.r_2.h(blendMode, 6) -> PorterDuff.Mode.DST_IN
                        w0.r_2.h(blendMode, 7) -> PorterDuff.Mode.SRC_OUT
                        w0.r_2.h(blendMode, 8) -> PorterDuff.Mode.DST_OUT
                        w0.r_2.h(blendMode, 9) -> PorterDuff.Mode.SRC_ATOP
                        w0.r_2.h(blendMode, 10) -> PorterDuff.Mode.DST_ATOP
                        w0.r_2.h(blendMode, 11) -> PorterDuff.Mode.XOR
                        w0.r_2.h(blendMode, 12) -> PorterDuff.Mode.ADD
                        w0.r_2.h(blendMode, 14) -> PorterDuff.Mode.SCREEN
                        w0.r_2.h(blendMode, 15) -> PorterDuff.Mode.OVERLAY
                        w0.r_2.h(blendMode, 16) -> PorterDuff.Mode.DARKEN
                        w0.r_2.h(blendMode, 17) -> PorterDuff.Mode.LIGHTEN
                        w0.r_2.h(blendMode, 13) -> PorterDuff.Mode.MULTIPLY
                        else -> PorterDuff.Mode.SRC_OVER
                    }
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Only kind 2 compares by content; every other kind keeps Object identity equality.
        if (kind != 2) {
            return super.equals(other)
        } else {
            if (other === this) {
                return true
            } else if (!E5.i_2.s(this.value as Class<*>, other)) {
                return false
            } else {
                val length = ReflectArray.getLength(other)
                val count = size
                // Lengths must match size before any element is read.
                if (length != count) {
                    return false
                } else {
                    val array = extra
                    var index = 0
                    while (index < count) {
                        val mine = ReflectArray.get(array, index)
                        val theirs = ReflectArray.get(other, index)
                        // Elements match if they are the same reference or equal by equals; so [1,
                        // null] equals [1, null], because null === null.
                        if (mine !== theirs && (mine == null || !mine.equals(theirs))) {
                            return false
                        }
                        ++index
                    }
                    return true
                }
            }
        }
    }

    fun setIntValue(number: Int) {
        // Read back by buildResult as the int field.
        size = number
    }

    fun setStringValue(text: String) {
        value = text
    }

    fun setLongValue(number: Long) {
        extra = number
    }

    fun putEntry(key: Int?, values: q_2?) {
        // Pairs are stored flat, key at 2*size and value at 2*size+1. For example, with four pairs
        // in an eight-slot array, count 5 needs ten slots, so the array is grown to the size that
        // B6.c_2.a returns.
        val count = size + 1
        val entries = value as Array<Any?>

        if (count shl 1 > entries.size) {
            value = Arrays.copyOf(entries, B6.c_2.a(entries.size, count shl 1))
        }
        // A null value throws NullPointerException naming the key; size stays the same, though the
        // array may already have grown.
        if (values == null) {
            StringBuilder().apply {
                append("null value in entry: ")
                append(key)
                append("=null")
            }.toString().let { throw NullPointerException(it) }
        } else {
            (value as Array<Any?>)[size shl 1] = key
            (value as Array<Any?>)[(size shl 1) + 1] = values

            // size counts pairs, not slots.
            size++
        }
    }

    /**
     * If extra holds a k, before or after v_2.b builds the map from the pair count and flat array,
     * the exception from its a() is thrown instead of a map being returned.
     */
    fun build(): v_2 {
        (extra as k?)?.run {
            throw a()
        }
        val map = v_2.b(size, value as Array<Any?>, this)
        (extra as k?)?.run {
            throw a()
        }
        return map
    }

    fun toByteArray(): ByteArray {
        (extra as g7_2).h = false
        val builder = extra as g7_2
        builder.f = false

        val event = h7_2(builder)
        val holder = value as q5_2
        holder.a = event

        try {
            P7_2.b()
            val config = P7_2.c
            val payload = r5_2(holder)
            val encoderBuilder = E_2()
            config.a(encoderBuilder)
            // The encoder builder's maps are copied into new HashMaps before encoding; an
            // UnsupportedEncodingException is rethrown as UnsupportedOperationException.
            return E_2(HashMap(encoderBuilder.a), HashMap(encoderBuilder.b), encoderBuilder.c).b(payload)
        } catch (e: UnsupportedEncodingException) {
            throw UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e)
        }
    }

    companion object {

        /** Inflates a gradient or a color selector from an XML resource. */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun inflate(resources: Resources, resId: Int, theme: Resources.Theme?): TaggedValue {
            // Skips to the first start tag; an empty document throws XmlPullParserException.
            val parser: XmlResourceParser = resources.getXml(resId)
            val attrs = Xml.asAttributeSet(parser)
            var type: Int
            do {
                type = parser.next()
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            val name = parser.name
            if (name != "gradient") {
                if (name != "selector") {
                    throw XmlPullParserException(
                        parser.positionDescription + ": unsupported complex color tag " + name
                    )
                }
                // A selector becomes a kind-8 holder with no shader, carrying the list and its
                // default color.
                val colorStateList = r1.c_2.b(resources, parser, attrs, theme)
                val defaultColor = colorStateList.defaultColor
                return TaggedValue(null, colorStateList, defaultColor)
            }
            val tagName = parser.name
            if (tagName != "gradient") {
                throw XmlPullParserException(
                    parser.positionDescription + ": invalid gradient color tag " + tagName
                )
            }
            val array = r1.b_2.k(resources, theme, attrs, o1.a_2.d)
            // Each attribute is read from the styled array only when r1.b_2.h reports it on the
            // parser; otherwise it stays 0.
            val startX = if (!r1.b_2.h(parser, "startX")) 0.0f else array.getFloat(8, 0.0f)
            val startY = if (!r1.b_2.h(parser, "startY")) 0.0f else array.getFloat(9, 0.0f)
            val endX = if (!r1.b_2.h(parser, "endX")) 0.0f else array.getFloat(10, 0.0f)
            val endY = if (!r1.b_2.h(parser, "endY")) 0.0f else array.getFloat(11, 0.0f)
            val centerX = if (!r1.b_2.h(parser, "centerX")) 0.0f else array.getFloat(3, 0.0f)
            val centerY = if (!r1.b_2.h(parser, "centerY")) 0.0f else array.getFloat(4, 0.0f)
            val gradientType = if (!r1.b_2.h(parser, "type")) 0 else array.getInt(2, 0)
            val startColor = if (!r1.b_2.h(parser, "startColor")) 0 else array.getColor(0, 0)
            val hasCenterColor = r1.b_2.h(parser, "centerColor")
            val centerColor = if (!r1.b_2.h(parser, "centerColor")) 0 else array.getColor(7, 0)
            val endColor = if (!r1.b_2.h(parser, "endColor")) 0 else array.getColor(1, 0)
            val tileMode = if (!r1.b_2.h(parser, "tileMode")) 0 else array.getInt(6, 0)
            val gradientRadius =
                if (!r1.b_2.h(parser, "gradientRadius")) 0.0f else array.getFloat(5, 0.0f)
            // The styled array is recycled before the child items are parsed.
            array.recycle()

            // Only items one level below the gradient tag count; the loop ends at the gradient's
            // end tag or at the end of the document. For example, with gradient at depth 1, items
            // at depth 2 are read.
            val innerDepth = parser.depth + 1
            val offsets = ArrayList<Float>(20)
            val colors = ArrayList<Int>(20)
            while (true) {
                val next = parser.next()
                if (next == XmlPullParser.END_DOCUMENT) {
                    break
                }
                val depth = parser.depth
                if (depth < innerDepth && next == XmlPullParser.END_TAG) {
                    break
                }
                if (next == XmlPullParser.START_TAG && depth <= innerDepth && parser.name == "item") {
                    val itemArray = r1.b_2.k(resources, theme, attrs, o1.a_2.e)
                    val hasColor = itemArray.hasValue(0)
                    val hasOffset = itemArray.hasValue(1)
                    // Every item needs both a color and an offset, or parsing stops with an
                    // exception.
                    if (!hasColor || !hasOffset) {
                        throw XmlPullParserException(
                            parser.positionDescription +
                                ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
                        )
                    }
                    val color = itemArray.getColor(0, 0)
                    val offset = itemArray.getFloat(1, 0.0f)
                    itemArray.recycle()
                    colors.add(color)
                    offsets.add(offset)
                }
            }

            // Item stops, when present, replace the start/center/end colors; without items there
            // are three colors if centerColor was given, otherwise two.
            var stops: X7.c_2? = if (colors.size > 0) X7.c_2(colors, offsets) else null
            if (stops == null) {
                stops = if (hasCenterColor) {
                    X7.c_2(startColor, centerColor, endColor)
                } else {
                    X7.c_2(startColor, endColor)
                }
            }

            val shader: Shader
            // Type 1 is radial and type 2 is sweep, and sweep ignores tileMode; any other type is
            // linear. Tile mode 1 repeats, 2 mirrors and anything else clamps.
            if (gradientType != 1) {
                if (gradientType != 2) {
                    val mode = when (tileMode) {
                        1 -> Shader.TileMode.REPEAT
                        2 -> Shader.TileMode.MIRROR
                        else -> Shader.TileMode.CLAMP
                    }
                    shader = LinearGradient(
                        startX, startY, endX, endY,
                        stops.b as IntArray, stops.c as FloatArray?, mode
                    )
                } else {
                    shader = SweepGradient(centerX, centerY, stops.b as IntArray, stops.c as FloatArray?)
                }
            } else {
                // A radial gradient needs a positive radius; a missing one reads as 0 and is
                // rejected.
                if (gradientRadius <= 0.0f) {
                    throw XmlPullParserException(
                        "<gradient> tag requires 'gradientRadius' attribute with radial type"
                    )
                }
                val mode = when (tileMode) {
                    1 -> Shader.TileMode.REPEAT
                    2 -> Shader.TileMode.MIRROR
                    else -> Shader.TileMode.CLAMP
                }
                shader = RadialGradient(
                    centerX, centerY, gradientRadius,
                    stops.b as IntArray, stops.c as FloatArray?, mode
                )
            }
            // A gradient result carries only the shader, with no color state list and color 0.
            return TaggedValue(shader, null, 0)
        }

        /** Stores each block's start offset (1080 apart) and hands the block to the reader. */
        @JvmStatic
        fun fillBlockOffsets(target: TaggedValue, source: Pg.a_2) {
            // target.extra must be an IntArray, and its length sets the number of blocks; for
            // example, length 3 writes offsets 0, 1080 and 2160, each passed to Pg.d_2.f with
            // target.size and target.value.
            val length = (target.extra as IntArray).size
            var offset = 0
            for (index in 0 until length) {
                (target.extra as IntArray)[index] = offset
                Pg.d_2.f(target.size, target.value as IntArray, offset, source)
                offset += 1080
            }
        }
    }
}
