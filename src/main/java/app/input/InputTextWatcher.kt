/*
 * Formats and relays text edits for two kinds of host, chosen by the constructor: an InputView
 * with an InputKind (mode 0), or a TextInputLayout with its EditText (mode 1). In mode 0,
 * onTextChanged regroups phone digits with dashes and birth dates with dots, groups integers with
 * commas, strips spaces or whitespace for several other kinds, and reports the result to the
 * view's onTextChangedListener. Each rewrite of the edit text detaches this watcher before setText
 * and reattaches it afterwards, so the write does not re-enter onTextChanged. In mode 1 only
 * afterTextChanged acts: it calls into the layout and tracks the edit text's line count in
 * lastLineCount.
 */
package app.input

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import app.core.removeSpaces
import app.logging.Logger2
import com.google.android.material.textfield.TextInputLayout
import jalvitro.mobile.custom.InputView
import java.text.DecimalFormat
import java.util.Locale
import java.util.Objects

/**
 * For each edit, Android calls beforeTextChanged, then onTextChanged, then afterTextChanged, and
 * every one of them dispatches on mode.
 */
class InputTextWatcher : TextWatcher {
    /**
     * 0 when built for an InputView and 1 when built for a TextInputLayout; mode 0 acts only in
     * onTextChanged and mode 1 only in afterTextChanged.
     */
    private val mode: Int
    /**
     * The host view, cast back to InputView or TextInputLayout according to mode; target holds the
     * InputKind or the EditText in the same way.
     */
    private val view: ViewGroup?
    private val target: Any
    /**
     * In mode 0 this is a caller-supplied selector, where 1, 4, 5 and 6 change what onTextChanged
     * does; in mode 1 it is the edit text's line count as last seen.
     */
    private var lastLineCount: Int

    /**
     * Here lastLineCount is not read from any view. Passing 1, 4 or 5 skips all formatting, so
     * only the space-stripped text is saved and reported.
     */
    constructor(view: InputView?, filterType: InputKind, lastLineCount: Int) {
        mode = 0
        this.view = view
        target = filterType
        this.lastLineCount = lastLineCount
    }

    /**
     * Seeds lastLineCount from the edit text, so the first afterTextChanged compares against the
     * current line count.
     */
    constructor(view: TextInputLayout?, editText: EditText) {
        mode = 1
        this.view = view
        target = editText
        lastLineCount = editText.lineCount
    }

    /**
     * Neither mode reacts before a change.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
        }
    }

    /**
     * start is where the change begins, before is the number of characters replaced and count is
     * the number inserted. The phone and birth branches tell a single typed character (0, 1) from
     * a single deletion (1, 0) by these two values.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                // These casts hold only because mode 0 is set by the InputView constructor.
                val filterType: InputKind = target as InputKind
                val inputView: InputView = view as InputView
                // Working copy of the change position, shifted past any inserted separator so it
                // can become the new cursor.
                var changeTextSelectionStart = start
                // Raw text goes to the listener first only for kinds that do not report their own
                // formatted text, and only when lastLineCount is not 1, 4, 5 or 6.
                if (lastLineCount != 1 && lastLineCount != 4 && lastLineCount != 5 && lastLineCount != 6 && filterType != InputKind.PHONE && filterType != InputKind.BIRTH && filterType != InputKind.NUMBER) {
                    val onTextChangedListener = inputView.onTextChangedListener
                    if (onTextChangedListener != null) {
                        onTextChangedListener.invoke(inputView, sequence!!)
                    }
                }
                // When lastLineCount is 1, 4 or 5, formatting is skipped and the last branch
                // stores space-stripped text instead; a value of 6 still formats.
                if (lastLineCount != 1 && lastLineCount != 4 && lastLineCount != 5) {
                    if (filterType == InputKind.PHONE) {
                        val inputDataString = sequence?.toString()
                        if (inputDataString != null) {
                            var buffer = StringBuffer()
                            // Groups start empty on every call, and an empty group adds no
                            // separator, so up to three digits show no dash.
                            var pre: String = ""
                            var mid: String = ""
                            var lst: String = ""
                            // For a single typed digit, dashes are stripped and the digits
                            // regrouped: 3-4-4 once there are 11 or more digits (digits past the
                            // eleventh are dropped), otherwise 3-3-rest. For example, "0101234"
                            // becomes "010-123-4" and "01012345678" becomes "010-1234-5678".
                            if (before == 0 && count == 1) {
                                if (inputDataString.isNotEmpty()) {
                                    val phoneCcPnSrt = inputDataString.replace("-", "")
                                    if (phoneCcPnSrt.length >= 3) {
                                        pre = phoneCcPnSrt.substring(0, 3)
                                    } else if (phoneCcPnSrt.length < 3) {
                                        pre = phoneCcPnSrt.substring(0, phoneCcPnSrt.length)
                                    }
                                    if (phoneCcPnSrt.length >= 11) {
                                        mid = phoneCcPnSrt.substring(3, 7)
                                        lst = phoneCcPnSrt.substring(7, 11)
                                    } else if (phoneCcPnSrt.length >= 6) {
                                        mid = phoneCcPnSrt.substring(3, 6)
                                        lst = phoneCcPnSrt.substring(6, phoneCcPnSrt.length)
                                    } else if (phoneCcPnSrt.length in 4..<6) {
                                        mid = phoneCcPnSrt.substring(3, phoneCcPnSrt.length)
                                    }
                                    buffer = StringBuffer()
                                    if (pre.isNotEmpty()) {
                                        buffer.append(pre)
                                    }
                                    if (mid.isNotEmpty()) {
                                        buffer.append("-")
                                        buffer.append(mid)
                                    }
                                    if (lst.isNotEmpty()) {
                                        buffer.append("-")
                                        buffer.append(lst)
                                    }
                                    // Detaching before setText keeps the write from calling back
                                    // into this method; the watcher is reattached once the cursor
                                    // is placed.
                                    InputView.findEditText(inputView).removeTextChangedListener(this)
                                    InputView.findEditText(inputView).setText(buffer.toString())
                                    val onTextChangedListener2 = inputView.onTextChangedListener
                                    if (onTextChangedListener2 != null) {
                                        onTextChangedListener2.invoke(inputView, buffer.toString())
                                    }
                                    // Starts 3 and 7 are where a dash now comes before the typed
                                    // digit, so the cursor skips two. Typing '4' at start 3 after
                                    // "010" gives "010-4" with the cursor at 5.
                                    changeTextSelectionStart =
                                        if (changeTextSelectionStart == 3 || changeTextSelectionStart == 7) {
                                            changeTextSelectionStart + 2
                                        } else {
                                            changeTextSelectionStart + 1
                                        }
                                    // The cursor is clamped to the text length, because dropped
                                    // digits can make the rewritten text shorter than the computed
                                    // position.
                                    if (changeTextSelectionStart <= InputView.findEditText(inputView).getText()
                                            .toString().length
                                    ) {
                                        InputView.findEditText(inputView)
                                            .setSelection(changeTextSelectionStart)
                                    } else {
                                        InputView.findEditText(inputView)
                                            .setSelection(InputView.findEditText(inputView).getText()
                                                .toString().length)
                                    }
                                    InputView.findEditText(inputView).addTextChangedListener(this)
                                } else {
                                    // Text that ends up empty is written back as "" and reported
                                    // to the listener as empty.
                                    InputView.findEditText(inputView).removeTextChangedListener(this)
                                    InputView.findEditText(inputView).setText("")
                                    val onTextChangedListener3 = inputView.onTextChangedListener
                                    if (onTextChangedListener3 != null) {
                                        onTextChangedListener3.invoke(inputView, "")
                                    }
                                    InputView.findEditText(inputView).addTextChangedListener(this)
                                }
                            }
                            // For a single deleted character, start 3 is the first dash position
                            // in the formatted text, so deleting that dash also removes the digit
                            // before it (dash-free index 2). Start 8 is the second dash and
                            // likewise removes dash-free index 6.
                            if (before == 1 && count == 0) {
                                if (inputDataString.isNotEmpty()) {
                                    var phoneCcPnSrt2 = inputDataString.replace("-", "")
                                    if (changeTextSelectionStart == 3) {
                                        // With "010-1234" and its dash deleted, the stripped
                                        // "0101234" becomes "011234" through deleteCharAt(2, 6,
                                        // …), which regroups to "011-234".
                                        phoneCcPnSrt2 = deleteCharAt(
                                            changeTextSelectionStart - 1,
                                            sequence!!.length - 1,
                                            phoneCcPnSrt2
                                        )
                                            ?: return
                                    } else if (changeTextSelectionStart == 8) {
                                        phoneCcPnSrt2 = deleteCharAt(
                                            changeTextSelectionStart - 2,
                                            sequence!!.length - 2,
                                            phoneCcPnSrt2
                                        )
                                            ?: return
                                    }
                                    // Deletion regroups as 3-3-rest at any length, with no 3-4-4
                                    // case, so 11 digits become groups of 3, 3 and 5.
                                    if (phoneCcPnSrt2.length >= 3) {
                                        pre = phoneCcPnSrt2.substring(0, 3)
                                    } else if (phoneCcPnSrt2.length < 3) {
                                        pre = phoneCcPnSrt2.substring(0, phoneCcPnSrt2.length)
                                    }
                                    if (phoneCcPnSrt2.length >= 6) {
                                        mid = phoneCcPnSrt2.substring(3, 6)
                                        lst = phoneCcPnSrt2.substring(6, phoneCcPnSrt2.length)
                                    } else if (phoneCcPnSrt2.length in 4..<6) {
                                        mid = phoneCcPnSrt2.substring(3, phoneCcPnSrt2.length)
                                    }
                                    buffer = StringBuffer()
                                    if (pre.isNotEmpty()) {
                                        buffer.append(pre)
                                    }
                                    if (mid.isNotEmpty()) {
                                        buffer.append("-")
                                        buffer.append(mid)
                                    }
                                    if (lst.isNotEmpty()) {
                                        buffer.append("-")
                                        buffer.append(lst)
                                    }
                                    InputView.findEditText(inputView).removeTextChangedListener(this)
                                    InputView.findEditText(inputView).setText(buffer.toString())
                                    val onTextChangedListener4 = inputView.onTextChangedListener
                                    if (onTextChangedListener4 != null) {
                                        onTextChangedListener4.invoke(inputView, buffer.toString())
                                    }
                                    // After the joined deletion at 3 or 8, the cursor steps back
                                    // one; in the example above it lands at 2.
                                    if (changeTextSelectionStart == 3 || changeTextSelectionStart == 8) {
                                        changeTextSelectionStart--
                                    }
                                    if (changeTextSelectionStart <= InputView.findEditText(inputView).getText()
                                            .toString().length
                                    ) {
                                        InputView.findEditText(inputView)
                                            .setSelection(changeTextSelectionStart)
                                    } else {
                                        InputView.findEditText(inputView)
                                            .setSelection(InputView.findEditText(inputView).getText()
                                                .toString().length)
                                    }
                                    InputView.findEditText(inputView).addTextChangedListener(this)
                                } else {
                                    InputView.findEditText(inputView).removeTextChangedListener(this)
                                    InputView.findEditText(inputView).setText("")
                                    val onTextChangedListener5 = inputView.onTextChangedListener
                                    if (onTextChangedListener5 != null) {
                                        onTextChangedListener5.invoke(inputView, "")
                                    }
                                    InputView.findEditText(inputView).addTextChangedListener(this)
                                }
                            }
                        }
                    } else if (filterType == InputKind.BIRTH) {
                        var inputDataString2 = sequence?.toString()
                        if (inputDataString2 != null) {
                            var buffer2 = StringBuffer()
                            var pre2: String = ""
                            var mid2: String = ""
                            var lst2: String = ""
                            // This runs for a single typed character, or for any change at
                            // position 0 on text longer than one character. The text is regrouped
                            // as four, two and rest, so "19900101" becomes "1990.01.01". From 11
                            // dot-free characters on, only the first eight are kept.
                            if ((before == 0 && count == 1) || (inputDataString2.length > 1 && changeTextSelectionStart == 0)) {
                                if (inputDataString2.isNotEmpty()) {
                                    val strBirthDate = inputDataString2.replace(".", "")
                                    // The deletion branch below continues with the stripped text
                                    inputDataString2 = strBirthDate
                                    if (strBirthDate.length >= 4) {
                                        pre2 = strBirthDate.substring(0, 4)
                                    } else if (strBirthDate.length < 4) {
                                        pre2 = strBirthDate.substring(0, strBirthDate.length)
                                    }
                                    if (strBirthDate.length >= 11) {
                                        mid2 = strBirthDate.substring(4, 6)
                                        lst2 = strBirthDate.substring(6, 8)
                                    } else if (strBirthDate.length >= 6) {
                                        mid2 = strBirthDate.substring(4, 6)
                                        lst2 = strBirthDate.substring(6, strBirthDate.length)
                                    } else if (strBirthDate.length in 4..<7) {
                                        mid2 = strBirthDate.substring(4, strBirthDate.length)
                                    }
                                    buffer2 = StringBuffer()
                                    if (pre2.isNotEmpty()) {
                                        buffer2.append(pre2)
                                    }
                                    if (mid2.isNotEmpty()) {
                                        buffer2.append(".")
                                        buffer2.append(mid2)
                                    }
                                    if (lst2.isNotEmpty()) {
                                        buffer2.append(".")
                                        buffer2.append(lst2)
                                    }
                                    InputView.findEditText(inputView).removeTextChangedListener(this)
                                    InputView.findEditText(inputView).setText(buffer2.toString())
                                    val onTextChangedListener6 = inputView.onTextChangedListener
                                    if (onTextChangedListener6 != null) {
                                        onTextChangedListener6.invoke(inputView, buffer2.toString())
                                    }
                                    // Starts 4 and 7 are where a dot now comes before the typed
                                    // character, so the cursor skips two.
                                    changeTextSelectionStart =
                                        if (changeTextSelectionStart == 4 || changeTextSelectionStart == 7) {
                                            changeTextSelectionStart + 2
                                        } else {
                                            changeTextSelectionStart + 1
                                        }
                                    // Clamped to the text length, as in the phone branch.
                                    if (changeTextSelectionStart <= InputView.findEditText(inputView).getText()
                                            .toString().length
                                    ) {
                                        InputView.findEditText(inputView)
                                            .setSelection(changeTextSelectionStart)
                                    } else {
                                        InputView.findEditText(inputView)
                                            .setSelection(InputView.findEditText(inputView).getText()
                                                .toString().length)
                                    }
                                    InputView.findEditText(inputView).addTextChangedListener(this)
                                } else {
                                    InputView.findEditText(inputView).removeTextChangedListener(this)
                                    InputView.findEditText(inputView).setText("")
                                    val onTextChangedListener7 = inputView.onTextChangedListener
                                    if (onTextChangedListener7 != null) {
                                        onTextChangedListener7.invoke(inputView, "")
                                    }
                                    InputView.findEditText(inputView).addTextChangedListener(this)
                                }
                            }
                            // At start 4, dot-free index 3 is also removed, and at start 7, index
                            // 5. The cursor steps back one only for 4 and 7.
                            if (before == 1 && count == 0) {
                                if (inputDataString2.isNotEmpty()) {
                                    var phoneCcPnSrt3 = inputDataString2.replace(".", "")
                                    if (changeTextSelectionStart == 4) {
                                        phoneCcPnSrt3 = deleteCharAt(
                                            changeTextSelectionStart - 1,
                                            sequence!!.length - 1,
                                            phoneCcPnSrt3
                                        )
                                            ?: return
                                    } else if (changeTextSelectionStart == 7) {
                                        phoneCcPnSrt3 = deleteCharAt(
                                            changeTextSelectionStart - 2,
                                            sequence!!.length - 2,
                                            phoneCcPnSrt3
                                        )
                                            ?: return
                                    }
                                    // Deletion regroups as 4-2-rest with no eight-character cap.
                                    if (phoneCcPnSrt3.length >= 4) {
                                        pre2 = phoneCcPnSrt3.substring(0, 4)
                                    } else if (phoneCcPnSrt3.length < 4) {
                                        pre2 = phoneCcPnSrt3.substring(0, phoneCcPnSrt3.length)
                                    }
                                    if (phoneCcPnSrt3.length >= 6) {
                                        mid2 = phoneCcPnSrt3.substring(4, 6)
                                        lst2 = phoneCcPnSrt3.substring(6, phoneCcPnSrt3.length)
                                    } else if (phoneCcPnSrt3.length in 4..<6) {
                                        mid2 = phoneCcPnSrt3.substring(4, phoneCcPnSrt3.length)
                                    }
                                    buffer2 = StringBuffer()
                                    if (pre2.isNotEmpty()) {
                                        buffer2.append(pre2)
                                    }
                                    if (mid2.isNotEmpty()) {
                                        buffer2.append(".")
                                        buffer2.append(mid2)
                                    }
                                    if (lst2.isNotEmpty()) {
                                        buffer2.append(".")
                                        buffer2.append(lst2)
                                    }
                                    InputView.findEditText(inputView).removeTextChangedListener(this)
                                    InputView.findEditText(inputView).setText(buffer2.toString())
                                    val onTextChangedListener8 = inputView.onTextChangedListener
                                    if (onTextChangedListener8 != null) {
                                        onTextChangedListener8.invoke(inputView, buffer2.toString())
                                    }
                                    if (changeTextSelectionStart == 4 || changeTextSelectionStart == 7) {
                                        changeTextSelectionStart--
                                    }
                                    if (changeTextSelectionStart <= InputView.findEditText(inputView).getText()
                                            .toString().length
                                    ) {
                                        InputView.findEditText(inputView)
                                            .setSelection(changeTextSelectionStart)
                                    } else {
                                        InputView.findEditText(inputView)
                                            .setSelection(InputView.findEditText(inputView).getText()
                                                .toString().length)
                                    }
                                    InputView.findEditText(inputView).addTextChangedListener(this)
                                } else {
                                    InputView.findEditText(inputView).removeTextChangedListener(this)
                                    InputView.findEditText(inputView).setText("")
                                    val onTextChangedListener9 = inputView.onTextChangedListener
                                    if (onTextChangedListener9 != null) {
                                        onTextChangedListener9.invoke(inputView, "")
                                    }
                                    InputView.findEditText(inputView).addTextChangedListener(this)
                                }
                            }
                        }
                    } else if (filterType == InputKind.NUMBER) {
                        // Detached for the same re-entry reason. Commas are stripped and the
                        // digits regrouped, so "1234567" becomes "1,234,567", with the cursor at
                        // the end. Text that is not a plain integer makes toBigInteger throw.
                        InputView.findEditText(inputView).removeTextChangedListener(this)
                        val sequence2 = sequence.toString().replace(",", "")
                        // DecimalFormat built from a pattern takes its grouping symbol from the
                        // default locale.
                        val result = if (sequence2 == null || sequence2.isEmpty()) "" else DecimalFormat(
                            "###,###"
                        ).format(sequence2.toBigInteger())
                        InputView.findEditText(inputView).setText(result)
                        InputView.findEditText(inputView).setSelection(result.length)
                        val onTextChangedListener10 = inputView.onTextChangedListener
                        if (onTextChangedListener10 != null) {
                            onTextChangedListener10.invoke(inputView, result)
                        }
                        InputView.findEditText(inputView).addTextChangedListener(this)
                    } else if (filterType == InputKind.COUPON) {
                        // Spaces are removed and the result goes to inputView.text rather than to
                        // the edit text. The regex is tested on the text before the spaces are
                        // removed, so any space makes it fail. Text made only of characters in the
                        // regex range is kept as it is; anything else is uppercased with
                        // Locale.ROOT, so the result does not depend on the device locale.
                        val sequence3 = sequence.toString().replace(" ", "")
                        val result2 = sequence3.trim()
                        if (sequence.toString().matches("[\uac00-\ud7a3]+".toRegex())) {
                            inputView.text = (result2)
                        } else {
                            inputView.text = (
                                result2.uppercase(
                                    Locale.ROOT
                                )
                            )
                        }
                    } else if (filterType == InputKind.CARD) {
                        // CARD only logs the length: the text is left as it is and no listener is
                        // called.
                        Logger2.d(Objects.toString(sequence?.length))
                    } else if (filterType == InputKind.DEFAULT_STR) {
                        // DEFAULT_STR copies the text unchanged into inputView.text.
                        inputView.text = (sequence.toString())
                    } else if (filterType == InputKind.NICK || filterType == InputKind.EMAIL || filterType == InputKind.NONE_SPACE) {
                        // NICK, EMAIL and NONE_SPACE drop every space character; trim then removes
                        // only other leading or trailing whitespace, such as tabs or newlines.
                        inputView.text = (sequence.toString().replace(" ", "").trim())
                    } else {
                        // Any other kind drops leading whitespace only, so "  ab " becomes "ab ".
                        val str = sequence.toString()
                        var i = 0
                        while (i < str.length) {
                            if (!str[i].isWhitespace()) {
                                break
                            }
                            i++
                        }
                        inputView.text = (str.subSequence(i, str.length).toString())
                    }
                } else if (sequence != null) {
                    // The text is not reformatted here. The removeSpaces result is stored in
                    // savedText, and that stored value is passed to the listener; a null result
                    // skips both.
                    val value = sequence.toString().removeSpaces()
                    if (value != null) {
                        inputView.savedText = value
                        val onTextChangedListener11 = inputView.onTextChangedListener
                        if (onTextChangedListener11 != null) {
                            onTextChangedListener11.invoke(
                                inputView,
                                inputView.savedText
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only mode 1 acts after a change.
     */
    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {
            }

            else -> {
                val layout = view as TextInputLayout
                // The layout's u receives the negation of e2 and false; n and v receive the edited
                // text, n only when k is set and v only when s is set.
                layout.u(!layout.e2, false)
                if (layout.k) {
                    layout.n(editable)
                }
                if (layout.s) {
                    layout.v(editable)
                }
                val editText = target as EditText
                // The count is compared with the one saved after the previous change.
                val lineCount = editText.lineCount
                val previousLineCount = lastLineCount
                if (lineCount != previousLineCount) {
                    // Restores the layout's minimum height once lines were removed
                    if (lineCount < previousLineCount) {
                        val minimumHeight = editText.minimumHeight
                        // X1 is only read here, to serve as the minimum height applied to the edit
                        // text.
                        val layoutMinimumHeight = layout.X1
                        if (minimumHeight != layoutMinimumHeight) {
                            editText.minimumHeight = layoutMinimumHeight
                        }
                    }
                    // The count is stored whenever it differs, whether it rose or fell, so the
                    // next edit compares against it.
                    lastLineCount = lineCount
                }
            }
        }
    }

    companion object {
        /**
         * Removes the character at index from s when end is greater than index; otherwise
         * everything from index onwards is dropped. For example, deleteCharAt(2, 6, "0101234")
         * gives "011234" and deleteCharAt(2, 2, "010") gives "01". index must not exceed the
         * length of s, or substring throws.
         */
        @JvmStatic
        fun deleteCharAt(index: Int, end: Int, s: String): String {
            val rest = if (end > index) s.substring(index + 1) else ""
            return s.substring(0, index) + rest
        }
    }
}
