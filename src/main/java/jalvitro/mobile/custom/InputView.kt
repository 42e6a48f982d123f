/*
 * Builds a labelled text-input row in code: a status/helper label on top, a TextInputEditText with
 * an underline beneath it, and a horizontal group of optional icons and trailing text at the end,
 * all placed by one ConstraintSet in the constructor. Styled attributes read once in init decide
 * the keyboard type, input filters, password masking, which icons are added and whether a
 * full-size click overlay covers the row. Companion functions take the InputView as an argument
 * and reach its private child views to switch error or helper text, password visibility and the
 * focused look of the label and underline. The single InputTextWatcher is detached and reattached
 * around the programmatic setText in togglePasswordVisibility.
 */
package jalvitro.mobile.custom

import app.binding.adapters.TextFilter
import app.input.CachedDrawableSpan
import app.input.ErrorTextView
import app.input.InputKind
import app.input.InputTextWatcher
import app.input.InputTypeFilter
import app.input.PasswordToggleImageView
import jalvitro.mobile.R.styleable as StyleableAttrs

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText

class InputView constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * Assigned in init before any other use; togglePasswordVisibility removes and re-adds this
     * same instance, so it must stay the one attached in init.
     */
    private lateinit var watcher: InputTextWatcher
    /**
     * Read from styled attribute index 3 (default 0) and fixed after construction.
     */
    val styleFlags: Int

    /**
     * Fallback text for showError; when it is empty, showError("") leaves the label text
     * unchanged.
     */
    private var errorMessage = ""
    /**
     * This class only reads it: togglePasswordVisibility writes it back into the field, so it must
     * hold the current text before a toggle or what was typed is replaced.
     */
    var savedText = ""
    /**
     * Shown in the non-error state and restored by clearError and resetToDefault.
     */
    var helperText = ""

    /**
     * Each child view is created lazily with a generated id so the ConstraintSet in init can
     * connect them by id; all of them are first touched inside init.
     */
    private val iconGroup by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            id = generateViewId()
        }
    }

    /**
     * Its toggle flag is flipped by togglePasswordVisibility and selects masked or plain text.
     */
    private val eyeIcon by lazy {
        PasswordToggleImageView(context).apply {
            id = generateViewId()
        }
    }

    private val checkIcon by lazy {
        AppCompatImageView(context).apply {
            id = generateViewId()
        }
    }

    private val endIcon by lazy {
        AppCompatImageView(context).apply {
            id = generateViewId()
        }
    }

    private val endText by lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
        }
    }

    private val textView by lazy {
        ErrorTextView(context).apply {
            id = generateViewId()
        }
    }

    private val editText by lazy {
        TextInputEditText(context).apply {
            id = generateViewId()
        }
    }

    private val line by lazy {
        View(context).apply {
            id = generateViewId()
        }
    }

    /**
     * Added to the layout only when attribute index 1 is true; setClickListener sets its listener
     * either way.
     */
    private val clickView by lazy {
        View(context).apply {
            id = generateViewId()
        }
    }

    init {
        // Attributes are read by raw index into the InputView styleable array, so each index
        // depends on that array's order.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.InputView)

        val inputType = typedArray.getInt(11, DEFAULT_FLAG)
        val hintText: String? = typedArray.getString(10)
        helperText = typedArray.getString(13).orEmpty()
        styleFlags = typedArray.getInt(3, DEFAULT_FLAG)
        var value = typedArray.getString(2).orEmpty()

        // The int is used as an InputKind ordinal; a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException during inflation, and the default 0 gives the first
        // constant.
        val inputCondition = typedArray.getInt(9, DEFAULT_FLAG).let {
            InputKind.values()[it]
        }

        errorMessage = typedArray.getString(7).orEmpty()
        // Resource ids default to -1, and every later check treats -1 as no icon.
        val visibleIcon = typedArray.getResourceId(0, -1)
        val eyeIcon = typedArray.getResourceId(8, -1)
        val endIcon = typedArray.getResourceId(5, -1)
        val endText = typedArray.getBoolean(6, false)
        val enabled = typedArray.getBoolean(4, true)
        val clickView = typedArray.getBoolean(1, false)
        // A value of 0 or less adds no length filter.
        val maxLength = typedArray.getInt(12, 0)

        // Recycled only after every read; the array must not be read past this point.
        typedArray.recycle()

        textView.apply {
            text = helperText
            // The label is hidden only when both texts are empty; showError does not change its
            // visibility.
            if (helperText.isEmpty() && errorMessage.isEmpty()) {
                visibility = GONE
            }
            // The first state row that matches wins, so the state_empty row is tested before the
            // selected and unselected rows.
            setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_empty),
                        intArrayOf(2130970008),
                        intArrayOf(-2130970008, -android.R.attr.state_selected),
                        intArrayOf(-2130970008, android.R.attr.state_selected)
                    ),
                    intArrayOf(
                        context.getColor(2131099764),
                        context.getColor(2131100736),
                        context.getColor(2131099764),
                        context.getColor(2131100684)
                    )
                )
            )
        }

        addView(textView)

        editText.apply {
            // Only MOD_RESERVE allows multiple lines.
            setSingleLine(inputCondition != InputKind.MOD_RESERVE)
            // For example, maxLength 20 installs both the InputTypeFilter and a 20-character
            // LengthFilter; maxLength 0 installs the InputTypeFilter alone.
            filters = if (maxLength > 0) {
                arrayOf(
                    InputTypeFilter(inputCondition),
                    InputFilter.LengthFilter(maxLength)
                )
            } else {
                arrayOf(
                    InputTypeFilter(inputCondition)
                )
            }
            isEnabled = enabled
            hint = hintText
            when (inputType) {
                1, 5 -> {
                    this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    transformationMethod = PasswordTransformationMethod.getInstance()
                    // For type 1 the filter array is replaced by a single TextFilter, so the
                    // InputTypeFilter and any length limit set above are dropped; type 5 keeps
                    // them.
                    if (inputType == 1) {
                        filters = arrayOf(TextFilter(inputType))
                    }
                }

                else -> {
                    // PHONE is tested first, so an EMAIL or RECOMMENDER kind with input type 3 or
                    // 4 still gets the number keyboard; kinds matching no branch keep the
                    // EditText's default input type.
                    when {
                        inputCondition == InputKind.PHONE || inputType == 3 || inputType == 4 -> {
                            this.inputType = InputType.TYPE_CLASS_NUMBER
                        }
                        inputCondition == InputKind.EMAIL -> {
                            this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        }
                        inputCondition == InputKind.RECOMMENDER -> {
                            this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                        }
                    }
                }
            }

            // Removing before adding keeps the watcher from being attached twice.
            if (!::watcher.isInitialized) {
                watcher = InputTextWatcher(this@InputView, inputCondition, inputType)
            }
            removeTextChangedListener(watcher)
            addTextChangedListener(watcher)
            // Set after the watcher is attached, so the watcher sees the initial value.
            if (value.isNotEmpty()) {
                editText.setText(value)
            }
            // The lambda reads onEnter when the action fires, so a handler assigned after
            // construction is used; with none, it returns false and default editor handling
            // continues.
            setOnEditorActionListener { v, _, _ -> onEnter?.invoke(v) ?: false }
            // The textCursorDrawable setter exists only from API 29.
            if (Build.VERSION.SDK_INT > 28) {
                editText.textCursorDrawable = context.resources.getDrawable(2131231961, null)
            }
        }

        addView(editText)

        line.apply {
            // The underline: the field's width, one pixel per density unit high (without a size it filled the screen).
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, resources.displayMetrics.density.toInt().coerceAtLeast(1))
            // The selected colour appears while isSelected is true, which applyLineScale and
            // applyFocusState set from focus.
            backgroundTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_empty),
                    intArrayOf(-android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_selected)
                ),
                intArrayOf(
                    context.getColor(2131099761),
                    context.getColor(2131099761),
                    context.getColor(2131100684)
                )
            )
        }

        // Children draw in the order added, so the optional click overlay, added last, lies over
        // the label, field, line and icons.
        addView(line)
        addView(iconGroup)

        // Icons are appended left to right as check, eye, end icon, then end text.
        if (visibleIcon != -1) iconGroup.addView(checkIcon.apply { setImageResource(visibleIcon) })
        if (eyeIcon != -1) iconGroup.addView(
            this@InputView.eyeIcon.apply {
                setImageResource(eyeIcon)
                setOnClickListener { togglePasswordVisibility(this, this@InputView) }
            }
        )
        if (endIcon != -1) iconGroup.addView(
            this@InputView.endIcon.apply {
                setImageResource(endIcon)
                visibility = View.VISIBLE
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    // LayoutParams has no setPadding, so this call resolves to the image view
                    // itself and pads it 8 raw pixels on the left.
                    setPadding(8, 0, 0, 0)
                }
            }
        )

        if (clickView) addView(this@InputView.clickView)
        if (endText) {
            iconGroup.addView(this@InputView.endText)
        }

        // Both icons with password type 1 or 5: both visible with 8 px between them. Eye only with
        // a password type: eye shown, check hidden. Any other case hides both, so a check icon
        // with a non-password type stays hidden until clearError shows it.
        if (eyeIcon != -1 && visibleIcon != -1 && (inputType == 1 || inputType == 5)) {
            this@InputView.eyeIcon.visibility = View.VISIBLE
            this@InputView.eyeIcon.apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    setPadding(8, 0, 0, 0)
                }
            }
            checkIcon.apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    setPadding(0, 0, 8, 0)
                }
            }
        } else if (eyeIcon != -1 && (inputType == 1 || inputType == 5)) {
            this@InputView.eyeIcon.visibility = View.VISIBLE
            checkIcon.visibility = View.GONE
        } else if (visibleIcon != -1) {
            this@InputView.eyeIcon.visibility = View.GONE
            checkIcon.visibility = View.GONE

        } else {
            checkIcon.visibility = View.GONE
            this@InputView.eyeIcon.visibility = View.GONE
        }

        // Cloning first keeps the sizes and ids of the children just added before the connections
        // are layered on.
        ConstraintSet().apply {
            this.clone(this@InputView)

            connect(textView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            // The field sits between the label's bottom and the underline's top and ends at the
            // icon group's start, so icons take space from the field, not overlap it.
            connect(editText.id, ConstraintSet.TOP, textView.id, ConstraintSet.BOTTOM)
            connect(editText.id, ConstraintSet.BOTTOM, line.id, ConstraintSet.TOP)
            connect(editText.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(editText.id, ConstraintSet.END, iconGroup.id, ConstraintSet.START)
            // The field fills the row up to the icons (wrapping its text, an empty field was a few pixels wide).
            constrainWidth(editText.id, ConstraintSet.MATCH_CONSTRAINT)

            connect(line.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            // The icon group is right-aligned and vertically bounded by the label above and the
            // underline below, matching the field's row.
            connect(iconGroup.id, ConstraintSet.BOTTOM, line.id, ConstraintSet.TOP)

            connect(iconGroup.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(iconGroup.id, ConstraintSet.TOP, textView.id, ConstraintSet.BOTTOM)

            // Pinned to all four parent edges so the overlay covers the whole view and takes the
            // taps.
            if (clickView) {
                connect(this@InputView.clickView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(this@InputView.clickView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(this@InputView.clickView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(this@InputView.clickView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }

            applyTo(this@InputView)
        }

        // attachFocusListener later replaces this listener with applyFocusState.
        editText.setOnFocusChangeListener { _, hasFocus -> applyLineScale(this@InputView, hasFocus) }
    }

    companion object {

        private const val DEFAULT_FLAG = 0
        /**
         * Shows the check icon, clears the error state and restores helperText, since the message
         * used here is always empty.
         */
        fun clearError(view: InputView) {
            "".let {
                view.apply {
                    if (checkIcon.visibility != View.VISIBLE) {
                        checkIcon.visibility = View.VISIBLE
                    }
                    textView.setError(false)
                    textView.text =
                        if (it.isEmpty()) helperText else it // 메시지가 없으면 helperText를, 있으면 메시지를
                }


            }
        }

        /**
         * The watcher is detached while the text is restored from savedText so that setText does
         * not reach it, and the cursor is put back at the end; toggle true means masked text,
         * false plain text.
         */
        fun togglePasswordVisibility(icon: PasswordToggleImageView, view: InputView) {
            icon.toggle = !icon.toggle
            val editText = view.editText
            editText.removeTextChangedListener(view.watcher)
            if (icon.toggle) {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                editText.inputType = InputType.TYPE_CLASS_TEXT
                editText.transformationMethod = null
            }
            editText.setText(view.savedText)
            editText.setSelection(view.savedText.length)
            editText.addTextChangedListener(view.watcher)
        }

        /**
         * scaleY takes dp converted to px, multiplying the underline's density-pixel height: at
         * density 2 the 2 px line becomes 4 px when focused (scale 2) and 1.4 px when not (scale
         * 0.7).
         */
        fun applyLineScale(view: InputView, isFocused: Boolean) {
            view.textView.isSelected = isFocused
            view.line.isSelected = isFocused

            view.line.scaleY = if (isFocused) {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1.0f,
                    view.resources.displayMetrics
                )
            } else {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    0.35f,
                    view.resources.displayMetrics
                )
            }
        }

        /**
         * The scale is densityDpi / 160, halved when unfocused: at 480 dpi the underline scales by
         * 3 focused and 1.5 unfocused.
         */
        fun applyFocusState(view: InputView, isFocused: Boolean) {
            view.textView.isSelected = isFocused
            view.line.isSelected = isFocused

            view.line.scaleY = if (isFocused) {
                1f * (view.context?.let {
                    view.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
                } ?: 1f)
            } else {
                .5f * (view.context?.let {
                    view.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
                } ?: 1f)
            }

            // On each focus gain all filters are replaced by one 10-character LengthFilter,
            // dropping the InputTypeFilter, and longer text is cut to its first 10 characters;
            // this setText runs with the watcher attached.
            if (isFocused) {
                view.editText.text.let {
                    if (it != null) {
                        view.editText.filters = arrayOf(InputFilter.LengthFilter(10))
                        view.editText.setText(if(it.length > 10) it.toString().substring(0, 10) else it)
                    }
                }
            }
        }


        /**
         * Gives callers direct access to the private EditText.
         */
        fun findEditText(view: InputView): TextInputEditText {
            return view.editText
        }
    }

    /**
     * The check icon is always hidden; with both the argument and errorMessage empty nothing else
     * changes, otherwise the argument wins and errorMessage is the fallback.
     */
    fun showError(message: String) {
        if (checkIcon.visibility == View.VISIBLE) {
            checkIcon.visibility = View.GONE
        }
        if (message.length > 0 || errorMessage.length > 0) {
            textView.apply {
                setError(true)
                text = if (message.isEmpty()) errorMessage else message
            }
        }
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        val inputManager = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // A failing dispatch is logged and retried once; an exception from the retry propagates to
        // the caller.
        return try {
            super.dispatchKeyEventPreIme(event)
        } catch (e: Exception) {
            e.printStackTrace()
            super.dispatchKeyEventPreIme(event)
        }
    }

    /**
     * The text shows only when the end-text attribute added this view in init.
     */
    fun setEndText(message: String) {
        endText.text = message
    }

    /**
     * Rebuilds the text from message without blank characters and puts a 16 dp icon span on each
     * kept character whose index is above oldLength and is not in exceptChar. Example: "ab cd"
     * with oldLength 1 builds "abcd", and indices 2 and 3 get spans while index 1 does not.
     */
    fun applyIconSpans(message: String, exceptChar: Array<String>, oldLength: Int, newTextLength: Int) {
        // One drawable instance, sized from the system display density, is shared by every span.
        var icon = ContextCompat.getDrawable(context, 2131231723)?.apply {
            bounds = Rect(0, 0, (16 * Resources.getSystem().displayMetrics.density).toInt(), (16 * Resources.getSystem().displayMetrics.density).toInt())
        }
        val total = SpannableStringBuilder()
        message.forEach {
            val c = it.toString()
            if (!c.isNullOrBlank()) {
                total.append(c)
                // The index is taken in the rebuilt text, so skipped blanks shift later characters
                // down relative to message.
                val index = total.length - c.length
                if (index > oldLength && !exceptChar.contains(c) && icon != null) {
                    total.setSpan(CachedDrawableSpan(icon), index, index+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        val selected = editText.text?.length ?: 0
        // If the rebuilt text is no longer than newTextLength the cursor goes to its end;
        // otherwise it stays at the field's previous length, capped at the new length.
        val position = if (total.length <= newTextLength) total.length else minOf(selected, total.length)
        editText.setText(total)
        editText.setSelection(position)
    }


    /**
     * Replaces every filter, including the InputTypeFilter installed in init.
     */
    fun setMaxLength(maxLength: Int) {
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Replaces the applyLineScale focus listener set in init with applyFocusState.
     */
    fun attachFocusListener() {
        editText.setOnFocusChangeListener { _, hasFocus -> applyFocusState(this@InputView, hasFocus) }
    }

    var text: String
        get() = editText.text.toString()
        set(message) {

            // Equal text leaves the field and cursor alone and only notifies onTextChangedListener
            // directly.
            if (editText.text.toString() == message) {
                onTextChangedListener?.invoke(this, message)
                return
            }
            editText.setText(message)
            // If a filter shortened the stored text, message.length lies past its end and
            // setSelection throws, so the cursor falls back to 0; for example a 12-character
            // message under the 10-character limit.
            try {
                editText.setSelection(message.length)
            } catch (e: Exception) {
                editText.setSelection(0)
            }
        }

    /**
     * Declared after init, so these initializers run once the init block has finished.
     */
    var onTextChangedListener: ((InputView, CharSequence) -> Unit)? = null
    var onEnter: ((View) -> Boolean)? = null
    var onBackPressed: (() -> Unit)? = null

    /**
     * Changes only the keyboard type; filters and the transformation method are left as they were.
     */
    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    fun setHint(value: String) {
        editText.hint = value
    }

    /**
     * Unlike clearError, this hides the check icon while clearing the error and restoring
     * helperText.
     */
    fun resetToDefault() {
        checkIcon.visibility = View.GONE
        textView.apply {
            setError(false)
            text = helperText
        }
    }

    /**
     * The listener's Boolean result is ignored; a null listener keeps the overlay clicking with no
     * effect.
     */
    fun setClickListener(listener: ((View) -> Boolean)?) {
        clickView.setOnClickListener { listener?.invoke(it) }
    }

    /**
     * The text is cleared first, then ordinals 1, 3 and 6 get the number keyboard, 7 capitals and
     * all others plain text, and the filters are replaced by the InputTypeFilter alone, dropping
     * any length limit.
     */
    fun setFilter(filter: InputKind) {
        editText.text?.clear()
        editText.inputType = when (filter.ordinal) {
            1, 3, 6 -> InputType.TYPE_CLASS_NUMBER
            7 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            else -> InputType.TYPE_CLASS_TEXT
        }
        editText.filters = arrayOf(
            InputTypeFilter(filter)
        )
    }
}
