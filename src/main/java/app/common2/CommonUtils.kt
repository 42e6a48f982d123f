/*
 * Collects Android helpers: a screen-height estimate and a locale-aware count label built from
 * resources, clipboard copying, and two recursive converters between org.json trees and Kotlin
 * maps, lists and arrays. The abstract CommonUtils class exposes static helpers through its
 * companion object, such as a trace-enabled check that caches its reflection lookups in companion
 * fields, array-slice comparison and printing, and a bit mixer for hash codes. Companion fields
 * are plain mutable statics shared by every caller. Subclasses supply onSelected and
 * onTypefaceLoaded, and postOnMainThread hands onSelected to the main looper.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.common2

import org.json.JSONArray as DataArray
import org.json.JSONObject as DataModel
import com.amplitude.core.Amplitude as AmplitudeClient
import androidx.activity.result.ActivityResult
import androidx.fragment.app.SpecialEffectsController.Operation.State as C0_2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.Trace
import android.util.Log
import android.view.View
import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.ServerHosts
import com.amplitude.core.platform.Plugin as AmplitudePlugin
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as ConfigInstance
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat as BundleCompatHelper
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Subtracts three copies of a dimension resource and the status and navigation bar heights from
 * the screen height, then scales the rest by ratio and truncates it. For example, a height of 2400
 * px, a 16 px dimension, an 80 px status bar and a 120 px navigation bar with ratio 0.5 give (2400
 * - 248) * 0.5 = 1076.
 */
fun Context.getAvailableHeight(ratio: Float): Int {
    val screenHeight = resources.displayMetrics.heightPixels.toFloat()
    // A bar whose dimen identifier is not found counts as 0 px, so it takes nothing off the
    // height.
    val statusBarSize = resources.getIdentifier("status_bar_height", "dimen", "android")
        .let { if(it > 0) resources.getDimensionPixelSize(it) else 0 }
    val navigationBarSize = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        .let { if(it > 0) resources.getDimensionPixelSize(it) else 0 }
    val layoutMargin = resources.getDimension(2131166136) * 3
    return ((screenHeight - (layoutMargin + (statusBarSize + navigationBarSize))) * ratio).toInt()
}

fun Context.copyToClipboard(label: String, text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

/**
 * Outside Korean, the count gets digit grouping, so 1234567 becomes "1,234,567". In Korean, counts
 * of 100000 or more are divided by 10000 and cut down to at most four decimals, so 150000 becomes
 * "15". Each branch fills a different string resource.
 */
fun Context.formatCount(count: Int) = if (Locale.getDefault().language != Locale.KOREAN.language) {
    getString(2132017753, DecimalFormat("#,###").format(count))
} else {
    if(count >= 100000) {
        val countRounded = DecimalFormat("#.####").apply{ roundingMode = RoundingMode.DOWN }.format(count.toFloat()/10000)
        getString(2132017754, countRounded)
    }
    else {
        getString(2132017753, DecimalFormat("#,###").format(count))
    }
}

/**
 * Turns an org.json value into Kotlin types, recursing through nested values. Objects become
 * LinkedHashMaps, arrays become Lists, BigDecimal becomes Double and the JSON null marker becomes
 * null.
 */
fun Any.fromRgValue(): Any? = when (this) {
    is DataModel -> toNativeMap()
    is DataArray -> (0 until length()).map {
        get(it).fromRgValue()
    }
    is BigDecimal -> toDouble()
    DataModel.NULL -> null
    else -> this
}


/** Entries whose key is not a [String] are skipped. */
fun Map<*, *>?.toRgMap(): DataModel? {
    // A null map gives null, not an empty object.
    if (this == null) return null
    return DataModel().apply {
        this@toRgMap.forEach { (k, v) -> if (k is String) put(k, v.toRgValue()) }
    }
}


/**
 * Works the other way from fromRgValue. Maps, collections and object arrays become JSON
 * containers, with each element converted in turn. Primitive arrays such as IntArray are not
 * Array<*>, so they fall to the else branch and come back unchanged.
 */
fun Any?.toRgValue(): Any? = when (this) {
    is Map<*, *> -> toRgMap()
    is Collection<*> -> DataArray().apply {
        forEach { put(it.toRgValue()) }
    }
    is Array<*> -> DataArray().apply {
        val iterator: Iterator<*> = this@toRgValue.iterator()
        while (iterator.hasNext()) {
            put(iterator.next().toRgValue())
        }
    }
    else -> this
}

/**
 * The LinkedHashMap keeps the order in which keys() yields the keys. Each value is read with opt
 * and then converted through fromRgValue.
 */
fun DataModel.toNativeMap(): LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>().apply {
    this@toNativeMap.keys().forEach {  key ->
        put(key as String, this@toNativeMap.opt(key).fromRgValue())
    }
}

/**
 * On API 34 and above, the typed BundleCompat getter is used. Older versions read the value
 * untyped and return null unless it is an ActivityResult.
 */
fun Bundle.getParcelableCompat(key: String): Any? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> BundleCompatHelper.getParcelable(this, key, ActivityResult::class.java)
    else -> @Suppress("DEPRECATION") getParcelable<Parcelable>(key).takeIf { ActivityResult::class.java.isInstance(it) }
}

/**
 * Reads the string through the context returned by ContextCompat.getContextForLanguage rather than
 * through the receiver itself.
 */
fun Context.getSharedString(resId: Int): String = ContextCompat.getContextForLanguage(this).getString(resId)

abstract class CommonUtils {
    companion object {

        /**
         * The trace tag and the reflected method are cached here after the first successful
         * reflective lookup, so later calls skip that lookup.
         */
        @JvmField
        var traceTag: Long = 0
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var applicationContextInfo: ApplicationContextInfo? = null
        @JvmField
        var serverHosts: ServerHosts? = null

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            try {
                // Trace.isEnabled is used only while no reflected method is cached. If it is
                // missing on this platform, the error is swallowed and control falls through to
                // reflection.
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (ignored: NoSuchMethodError) {
            } catch (ignored: NoClassDefFoundError) {
            }
            // Fall back to the hidden isTagEnabled method via reflection.
            try {
                if(isTagEnabledMethod == null) {
                    traceTag =
                        Trace::class.java.getField("TRACE_TAG_APP").getLong(null /* static field */)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                // Invokes the static method with the cached tag; the null receiver reflects that
                // it is static.
                return isTagEnabledMethod?.invoke(null /* static method */, traceTag) as Boolean
            } catch (e: Exception) {
                // An exception thrown inside isTagEnabled is rethrown to the caller unwrapped, or
                // wrapped in a RuntimeException if it is checked. Any other reflection failure is
                // logged and reported as false.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                } else {
                    Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                    return false
                }
            }
        }

        @JvmField
        var enabled: Boolean = false
        @JvmField
        var approvalType: ApprovalType? = null

        @JvmStatic
        fun getFirebaseApp(): ConfigInstance =
            ConfigInstance.getInstance()

        /**
         * Sets indices fromIndex up to but not including toIndex to null. If fromIndex >= toIndex,
         * nothing changes.
         */
        @JvmStatic
        fun <T> Array<T?>.clearRange(fromIndex: Int, toIndex: Int) {
            for (i in fromIndex until toIndex) set(i, null)
        }

        /**
         * Only the first size slots are checked. The first null found throws with its index in the
         * message.
         */
        @JvmStatic
        fun requireNonNullElements(size: Int, items: Array<*>) {
            for (i in 0 until size) {
                if (items[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        @JvmStatic
        fun logAmplitude(plugin: AmplitudePlugin, amplitude: AmplitudeClient) {
            plugin.setup(amplitude)
        }

        @JvmStatic
        fun View.toVisibility(): C0_2 = when {
            // A fully transparent view counts as invisible.
            alpha == 0f && visibility == View.VISIBLE -> C0_2.INVISIBLE
            // Any visibility value other than VISIBLE, INVISIBLE or GONE reaches the else branch
            // and throws.
            visibility == View.VISIBLE -> C0_2.VISIBLE
            visibility == View.INVISIBLE -> C0_2.INVISIBLE
            visibility == View.GONE -> C0_2.GONE
            else -> throw IllegalArgumentException("Unknown visibility $visibility")
        }

        /**
         * Compares the slice [offset, offset + size) with list, element by element, using equals.
         * For example, arrayOf(1, 2, 3).matchesList(1, 2, listOf(2, 3)) is true.
         */
        @JvmStatic
        fun Array<*>.matchesList(offset: Int, size: Int, list: List<*>): Boolean {
            if (size != list.size) return false
            for (index in 0 until size) {
                if (this[offset + index] != list[index]) return false
            }
            return true
        }

        @JvmStatic
        fun Array<*>.arrayToString(offset: Int, size: Int, owner: Collection<*>): String {
            // The capacity is only a starting guess: two brackets plus three chars per element.
            val out = StringBuilder(2 + 3 * size)
            out.append("[")
            for (index in 0 until size) {
                if (index > 0) {
                    out.append(", ")
                }
                val e = this[offset + index]
                // An element that is the owner itself is printed as a marker instead of through
                // its own toString. The other elements go through append, so ["a", null] gives
                // "[a, null]".
                if (e === owner) {
                    out.append("(this Collection)")
                } else {
                    out.append(e)
                }
            }
            out.append("]")
            return out.toString()
        }

        /** Scrambles the bits of [value] to spread hash codes. */
        @JvmStatic
        fun mixHash(value: Int): Int {
            // The value is multiplied by a constant, rotated left 15 bits, then multiplied again.
            // The Long products are cut back to Int, which keeps the same low 32 bits as wrapping
            // Int math. An input of 0 gives 0.
            return (Integer.rotateLeft((value * -862048943L).toInt(), 15) * 461845907L).toInt()
        }
    }

    abstract fun onSelected(index: Int)

    fun postOnMainThread(index: Int) {
        // A new main-looper Handler is made on each call. onSelected then runs later on the main
        // thread, after this method has returned.
        Handler(Looper.getMainLooper()).post{
            onSelected(index)
        }
    }

    abstract fun onTypefaceLoaded(tf: Typeface)
}
