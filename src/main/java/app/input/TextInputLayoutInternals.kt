package app.input

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

/**
 * Mode 1 of [InputTextWatcher] is TextInputLayout's own edit-text watcher, which reads and calls
 * members the layout keeps to itself. These extensions reach the same members of the real
 * TextInputLayout by reflection, under the names that watcher uses.
 */
private fun field(name: String) =
    TextInputLayout::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun method(name: String, vararg types: Class<*>) =
    TextInputLayout::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }

/** updateLabelState(animate, force). */
internal fun TextInputLayout.u(animate: Boolean, force: Boolean) {
    method("updateLabelState", Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!)
        .invoke(this, animate, force)
}

/** restoringSavedState: true while the layout restores its saved state. */
internal val TextInputLayout.e2: Boolean
    get() = field("restoringSavedState").getBoolean(this)

/** counterEnabled. */
internal val TextInputLayout.k: Boolean
    get() = isCounterEnabled

/** updateCounter(text). */
internal fun TextInputLayout.n(text: Editable?) {
    method("updateCounter", Editable::class.java).invoke(this, text)
}

/** placeholderEnabled. */
internal val TextInputLayout.s: Boolean
    get() = field("placeholderEnabled").getBoolean(this)

/** updatePlaceholderText(text). */
internal fun TextInputLayout.v(text: Editable?) {
    method("updatePlaceholderText", Editable::class.java).invoke(this, text)
}

/** originalEditTextMinimumHeight: the edit text's minimum height before the layout changed it. */
internal val TextInputLayout.X1: Int
    get() = field("originalEditTextMinimumHeight").getInt(this)
