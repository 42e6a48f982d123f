package app.delegate

import app.dialog.DefaultMoveAction
import app.dialog.EventBus
import app.dialog.ItemEvent
import app.ui.layout.ItemClickListener
import canvas.DrawSettingDefaults
import canvas.DrawSettings
import canvas.LayerState
import cards.RoundedBackground
import cards.ShadowMetrics
import fonts.TextSlant
import fonts.TextWeight
import fonts.TypefaceFactory
import imaging.ImageSource
import input.BatchInputConnection
import keys.DigestUpdater
import layout.PositionArranger
import resolve.ReceiverResolvers
import spans.GlyphSpan
import storage.CacheStore
import targets.BitmapReceiver
import transitions.ImageTransition
import units.WindowInsetsCompatHolder
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.internal.p_2
import com.google.android.material.internal.q_2
import androidx.datastore.preferences.protobuf.f_2
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.e_2
import androidx.cardview.widget.CardView
import androidx.core.text.PrecomputedTextCompat
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.view.View
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil

// kind selects which of the shared behaviours an instance provides
class TextCompatHelper(@JvmField val kind: Int) : ImageSource, TypefaceFactory, PositionArranger,
    p_2, f_2, e_2, ItemClickListener, SuccessContinuation<Void?, Boolean>,
    BitmapReceiver, DigestUpdater {

    /**
     * Always builds kind 18, whatever the flag.
     */
    constructor(flag: Boolean) : this(18)

    /**
     * Always builds kind 21. The arguments do not affect kind.
     */
    constructor(storageManager: CacheStore, samWithReceiverResolvers: ReceiverResolvers) : this(21) {
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * Always builds kind 8. The objects created here are not stored.
     */
    constructor() : this(8) {
        LayerState()
        val settings = DrawSettings()
        settings.first = DrawSettingDefaults.first
        settings.second = DrawSettingDefaults.second
        settings.mode = 0
    }

    // Writes the running start offset of each size into starts
    override fun arrange(sizes: IntArray, starts: IntArray, count: Int) {
        var index = 0
        var position = 0
        // Running start offsets. For example, sizes [3, 5, 2] give starts [0, 3, 8]. starts must
        // be at least as long as sizes.
        for (size in sizes) {
            starts[index] = position
            position += size
            index++
        }
    }

    override fun a(bytes: ByteArray, start: Int, length: Int): ByteArray {
        // Copies the range [start, start + length). For example, start 2 and length 3 copy indices
        // 2 to 4. Out-of-range bounds throw.
        return Arrays.copyOfRange(bytes, start, start + length)
    }

    override fun updateDigest(bytes: ByteArray, value: Any?, digest: MessageDigest) {
    }

    companion object {
        @JvmField
        var sharedInstance: TextCompatHelper? = null

        @JvmStatic
        @Throws(IOException::class) fun openConnection2(url: String): CacheResult {
            // A malformed URL throws MalformedURLException, which is an IOException.
            val urlStr = URL(url)

            val urlConnection =
                urlStr.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            // This opens the connection. The response is left unread for the caller.
            urlConnection.connect()

            return CacheResult(urlConnection, 0)
        }


    @JvmStatic
    fun postBundleEvent(bundle: Bundle) {
         EventBus.instance.send(DefaultMoveAction(bundle))
    }




    @JvmStatic
    fun createStrokePaint(width: Float, color: Int): Paint? {
        var paint: Paint? = null
        // Returns null for a zero, negative or NaN width, so callers must check for null before
        // stroking.
        if (width > 0) {
            paint = Paint()
            paint.color = color
            paint.strokeWidth = width
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
        }
        return paint
    }


       // Deletes the spans touching a collapsed selection widened by the given lengths
       @JvmStatic
       fun deleteSpansInSelection(inputConnection: BatchInputConnection, editable: Editable?, beforeLength: Int, afterLength: Int, inCodePoints: Boolean): Boolean {
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                var selectionStart = Selection.getSelectionStart(editable)
                var selectionEnd = Selection.getSelectionEnd(editable)
                // Only a collapsed caret is handled. A range selection or a missing selection (-1)
                // returns false and leaves the text unchanged.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var queryStart: Int
                    var queryEnd: Int
                    var returnValue = false
                    if (inCodePoints) {
                        // Step back by code points; an unpaired surrogate gives -1
                        var leftNumChars = Math.max(beforeLength, 0)
                        var length = editable.length
                        queryStart = -1
                        if (selectionStart >= 0 && length >= selectionStart && leftNumChars >= 0) {
                            var foundHighSurrogate = false
                            while (true) {
                                if (leftNumChars == 0) {
                                    queryStart = selectionStart
                                    break
                                }
                                // Walking backwards, a low surrogate must be followed by its high
                                // surrogate. A high surrogate found on its own means the text is
                                // malformed, so queryStart stays -1.
                                --selectionStart
                                if (selectionStart < 0) {
                                    // If the start of the text is reached halfway through a pair,
                                    // queryStart is left at -1.
                                    if (!foundHighSurrogate) {
                                        queryStart = 0
                                    }
                                    break
                                }
                                val codeUnit = editable[selectionStart]
                                // A completed high/low pair counts as one code point.
                                if (foundHighSurrogate) {
                                    if (!Character.isHighSurrogate(codeUnit)) {
                                        break
                                    }
                                    --leftNumChars
                                    foundHighSurrogate = false
                                } else if (!Character.isSurrogate(codeUnit)) {
                                    --leftNumChars
                                } else if (Character.isHighSurrogate(codeUnit)) {
                                    break
                                } else {
                                    foundHighSurrogate = true
                                }
                            }
                        }

                        // Step forward by code points; an unpaired surrogate gives -1
                        var rightNumChars = Math.max(afterLength, 0)
                        length = editable.length
                        queryEnd = -1
                        if (selectionEnd >= 0 && length >= selectionEnd && rightNumChars >= 0) {
                            var foundLowSurrogate = false
                            while (true) {
                                if (rightNumChars == 0) {
                                    queryEnd = selectionEnd
                                    break
                                }
                                // If the end of the text is reached right after a high surrogate,
                                // queryEnd stays -1 instead of splitting the pair.
                                if (selectionEnd >= length) {
                                    if (!foundLowSurrogate) {
                                        queryEnd = length
                                    }
                                    break
                                }
                                val codeUnit = editable[selectionEnd]
                                if (foundLowSurrogate) {
                                    if (!Character.isLowSurrogate(codeUnit)) {
                                        break
                                    }
                                    --rightNumChars
                                    ++selectionEnd
                                    foundLowSurrogate = false
                                } else if (!Character.isSurrogate(codeUnit)) {
                                    --rightNumChars
                                    ++selectionEnd
                                } else if (Character.isLowSurrogate(codeUnit)) {
                                    break
                                } else {
                                    ++selectionEnd
                                    foundLowSurrogate = true
                                }
                            }
                        }

                        // Malformed surrogates on either side cancel the whole deletion.
                        if (queryStart == -1 || queryEnd == -1) {
                            return returnValue
                        }
                    } else {
                        // The range is clamped to the text. For example, a caret at 5 with
                        // beforeLength 10 gives queryStart 0.
                        queryStart = Math.max(selectionStart - beforeLength, 0)
                        queryEnd = Math.min(selectionEnd + afterLength, editable.length)
                    }

                    val spans = editable.getSpans(queryStart, queryEnd, GlyphSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val start = editable.getSpanStart(span)
                            val end = editable.getSpanEnd(span)
                            // The range grows to cover each touching span completely, so no
                            // GlyphSpan is ever cut in half.
                            queryStart = Math.min(start, queryStart)
                            queryEnd = Math.max(end, queryEnd)
                        }
                        queryStart = Math.max(queryStart, 0)
                        queryEnd = Math.min(queryEnd, editable.length)
                        // The batch edit makes the delete reach the input method as one update.
                        inputConnection.beginBatchEdit()
                        editable.delete(queryStart, queryEnd)
                        inputConnection.endBatchEdit()
                        returnValue = true
                    }

                    return returnValue
                } else {
                    return false
                }
            } else {
                return false
            }
        }

}

    override fun onBitmapReady(bitmap: Bitmap?, transition: ImageTransition?) {}

    fun applyMaxElevation(`object`: K1_2, f: Float) {
        val tmp = (`object`!!.b as Drawable)
        val cardView =
            tmp as RoundedBackground
        val useCompatPadding = `object`!!.c as CardView
        val a: Boolean = useCompatPadding!!.useCompatPadding
        val b: Boolean = useCompatPadding!!.preventCornerOverlap
        // Bounds are refreshed and the drawable invalidated only when elevation or a padding flag
        // actually changed.
        if (f != cardView!!.elevation || cardView!!.useCompatPadding != a || cardView!!.preventCornerOverlap != b) {
            cardView!!.elevation = f
            cardView!!.useCompatPadding = a
            cardView!!.preventCornerOverlap = b
            cardView!!.refreshBounds(null)
            cardView!!.invalidateSelf()
        }
        // Without compat padding, no room is reserved for the shadow.
        if (!useCompatPadding!!.useCompatPadding) {
            `object`!!.x(0, 0, 0, 0)
        } else {
            val cardViewBackground =
                (`object`!!.b as Drawable) as RoundedBackground
            // Rounding up reserves enough room for fractional shadow sizes. For example, 4.2
            // becomes 5 pixels.
            val verticalOffset =
                ceil(ShadowMetrics.verticalPadding(
                    cardViewBackground.elevation,
                    cardViewBackground.radius,
                    useCompatPadding!!.preventCornerOverlap
                ).toDouble()).toInt()

            val horizontalOffset =
                ceil(ShadowMetrics.horizontalPadding(
                    cardViewBackground.elevation,
                    cardViewBackground.radius,
                    useCompatPadding!!.preventCornerOverlap
                ).toDouble()).toInt()


            // The vertical and horizontal offsets alternate across the four sides.
            `object`!!.x(verticalOffset, horizontalOffset, verticalOffset, horizontalOffset)
        }
    }

    override fun reset() {
    }

    fun isPrecomputed(csq: CharSequence?): Boolean {
        // Only the androidx compat wrapper matches, not the platform PrecomputedText.
        return csq is PrecomputedTextCompat
    }

    override fun createDefault(weight: TextWeight, style: Int): Typeface? {
        val typeface: Typeface?
        val bold: Int
        // The plain default face is returned only for upright text at normal weight.
        if (TextSlant.matches(style, 0) && weight == TextWeight.normal) {
            typeface = Typeface.DEFAULT
        } else {
            // Any weight at or above the bold threshold is drawn as bold, because the default
            // faces only come in regular and bold.
            val bolder = weight.value.compareTo(TextWeight.boldThreshold.value) >= 0
            val italic = TextSlant.matches(style, 1)
            if (bolder && italic) {
                bold = Typeface.BOLD_ITALIC
            } else if (bolder) {
                bold = Typeface.BOLD
            } else if (italic) {
                bold = Typeface.ITALIC
            } else {
                bold = Typeface.NORMAL
            }
            typeface = Typeface.defaultFromStyle(bold)
        }
        return typeface
    }

    override fun d(view: View?, insets: WindowInsetsCompatHolder, padding: q_2): WindowInsetsCompatHolder {
        // This adds to the padding already held in padding, so the inset stacks on top of it.
        padding.d += insets.bottomInset()
        // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
        val p = view!!.layoutDirection == 1
        val leftInset = insets.leftInset()
        val rightInset = insets.rightInset()
        // Start and end swap sides in right-to-left layouts
        padding.a += if (p) rightInset else leftInset
        padding.c += if (p) leftInset else rightInset
        // With relative padding, a is the start side and c is the end side.
        view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d)
        return insets
    }

    override fun then(task: Void?): Task<Boolean> {
        val bool = true
        // The result is true whatever the previous task produced.
        return Tasks.forResult(bool)
    }

    override fun create(): Any {
        // Each call returns a new, empty, mutable list.
        val list = ArrayList<Any?>()
        return list
    }

    override fun e(preference: Preference?): CharSequence? {
        var text: CharSequence? = null
        val `object` = preference as EditTextPreference
        val context = `object`.a
        if (TextUtils.isEmpty(null)) {
            text = context.getString(2132018373)
        }
        return text
    }

    override fun accept(value: Any?) {}

    override fun onChanged(holder: Any?) {
        // Kinds 20 and 24 ignore changes. Every other kind requires a non-null Boolean, or the
        // cast throws.
        when (kind) {
            20, 24 -> {}
            else -> if (holder as Boolean) {
                EventBus.instance.send(ItemEvent.instance)
            }
        }
    }

    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        when (kind) {
            // Kind 6 clones to the same instance. All other kinds refuse to clone.
            6 -> return this
            else -> throw CloneNotSupportedException()
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            6 -> other == null || other === this
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            // A constant hash keeps kind 6 consistent with its equals.
            6 -> 0
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            6 -> "null"
            10 -> "Arrangement#Top"
            else -> super.toString()
        }
    }
}
