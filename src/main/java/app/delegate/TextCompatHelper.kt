/*
 * Groups small helpers whose behaviour depends on an integer kind: prefix offsets for a size
 * array, byte-range copying, optional stroke paints, event posting, and deleting emoji spans
 * around a collapsed cursor in an Editable. The kind value decides how onItemClick, clone, equals,
 * hashCode and toString behave, so two instances of different kinds can act quite differently. The
 * companion object holds a nullable shared instance slot and the static helpers. As a task
 * continuation, the class ignores its input and supplies an already-completed task of true.
 */
package app.delegate

import app.dialog.DefaultMoveAction
import app.dialog.EventBus
import app.dialog.ItemEvent
import app.ui.layout.ItemClickListener
import android.view.inputmethod.InputConnection as BatchInputConnection
import androidx.emoji2.text.EmojiSpan as GlyphSpan
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import androidx.core.text.PrecomputedTextCompat
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import java.security.MessageDigest
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap

// kind selects which of the shared behaviours an instance provides
class TextCompatHelper(@JvmField val kind: Int) : ItemClickListener, SuccessContinuation<Void?, Boolean> {

    /**
     * Fixes kind at 18 whatever flag is passed.
     */
    constructor(flag: Boolean) : this(18)

    // Writes the running start offset of each size into starts
    fun arrange(sizes: IntArray, starts: IntArray, count: Int) {
        var index = 0
        var position = 0
        // Each start is the sum of all earlier sizes, so sizes [3, 5, 2] give starts [0, 3, 8];
        // starts must be at least as long as sizes.
        for (size in sizes) {
            starts[index] = position
            position += size
            index++
        }
    }

    fun copyRange(bytes: ByteArray, start: Int, length: Int): ByteArray {
        // The end index is exclusive. A start below zero or past the array throws, a negative
        // length throws, and a range running past the end is padded with zero bytes.
        return Arrays.copyOfRange(bytes, start, start + length)
    }

    fun updateDigest(bytes: ByteArray, value: Any?, digest: MessageDigest) {
    }

    companion object {
        /**
         * Starts null, so readers must check it before use.
         */
        @JvmField
        var sharedInstance: TextCompatHelper? = null


    @JvmStatic
    fun postBundleEvent(bundle: Bundle?) {
         // The bundle may be null and is wrapped as it is.
         EventBus.post(DefaultMoveAction(bundle))
    }




    @JvmStatic
    fun createStrokePaint(width: Float, color: Int): Paint? {
        var paint: Paint? = null
        // A width of zero, below zero or NaN yields null, which callers must treat as no stroke.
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
            // A null editable or a negative length returns false without touching the text.
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                var selectionStart = Selection.getSelectionStart(editable)
                var selectionEnd = Selection.getSelectionEnd(editable)
                // Only a collapsed cursor qualifies; -1 means the editable has no selection.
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
                            // Walking backward, a low surrogate sets foundHighSurrogate until its
                            // high half is seen. With a surrogate pair at indices 1 and 2, cursor
                            // 3 and beforeLength 1, index 2 sets the flag, index 1 completes the
                            // pair, and queryStart becomes 1.
                            while (true) {
                                if (leftNumChars == 0) {
                                    queryStart = selectionStart
                                    break
                                }
                                --selectionStart
                                // Running off the start clamps to 0, so asking for more characters
                                // than exist is allowed, unless a pair was left half read.
                                if (selectionStart < 0) {
                                    if (!foundHighSurrogate) {
                                        queryStart = 0
                                    }
                                    break
                                }
                                val codeUnit = editable[selectionStart]
                                if (foundHighSurrogate) {
                                    if (!Character.isHighSurrogate(codeUnit)) {
                                        break
                                    }
                                    --leftNumChars
                                    foundHighSurrogate = false
                                } else if (!Character.isSurrogate(codeUnit)) {
                                    --leftNumChars
                                } else if (Character.isHighSurrogate(codeUnit)) {
                                    // A high surrogate met first when walking backward has no low
                                    // half after it, so the walk stops with -1.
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
                                // Reaching the end clamps to the text length unless a high
                                // surrogate still awaits its low half.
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
                                    // A high surrogate is passed over and its low half is expected
                                    // next, so a pair counts as one character.
                                    ++selectionEnd
                                    foundLowSurrogate = true
                                }
                            }
                        }

                        // Any broken surrogate on either side aborts with false and deletes
                        // nothing.
                        if (queryStart == -1 || queryEnd == -1) {
                            return returnValue
                        }
                    } else {
                        // In char mode the range is only clamped, so cursor 2 with beforeLength 5
                        // gives queryStart 0.
                        queryStart = Math.max(selectionStart - beforeLength, 0)
                        queryEnd = Math.min(selectionEnd + afterLength, editable.length)
                    }

                    val spans = editable.getSpans(queryStart, queryEnd, GlyphSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val start = editable.getSpanStart(span)
                            val end = editable.getSpanEnd(span)
                            // Widening to whole spans keeps an emoji from being cut in half: range
                            // 4..5 against a span at 3..7 becomes 3..7.
                            queryStart = Math.min(start, queryStart)
                            queryEnd = Math.max(end, queryEnd)
                        }
                        queryStart = Math.max(queryStart, 0)
                        queryEnd = Math.min(queryEnd, editable.length)
                        // Wrapping the delete in a batch edit reports it to the input method as
                        // one change.
                        inputConnection.beginBatchEdit()
                        editable.delete(queryStart, queryEnd)
                        inputConnection.endBatchEdit()
                        returnValue = true
                    }

                    // True only when at least one span was found and its range deleted; plain text
                    // in the range alone is never removed here.
                    return returnValue
                } else {
                    return false
                }
            } else {
                return false
            }
        }

}

    fun reset() {
    }

    fun isPrecomputed(csq: CharSequence?): Boolean {
        // Null and any other CharSequence give false.
        return csq is PrecomputedTextCompat
    }

    override fun then(task: Void?): Task<Boolean> {
        val bool = true
        // Chaining this continuation makes the resulting task always succeed with true.
        return Tasks.forResult(bool)
    }

    fun create(): Any {
        // Returns a new empty list on each call.
        val list = ArrayList<Any?>()
        return list
    }

    fun accept(value: Any?) {}

    override fun onItemClick(holder: Any?) {
        // Kinds 20 and 24 ignore clicks. Every other kind requires holder to be a Boolean, or the
        // cast fails, and posts ItemEvent only when it is true.
        when (kind) {
            20, 24 -> {}
            else -> if (holder as Boolean) {
                EventBus.post(ItemEvent)
            }
        }
    }

    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        when (kind) {
            // Kind 6 hands back the same instance instead of a copy.
            6 -> return this
            else -> throw CloneNotSupportedException()
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // A kind 6 instance counts as equal to null and to itself only.
            6 -> other == null || other === this
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            // A constant 0 keeps the hash consistent with the kind 6 equality.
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
