/*
 * Small view helpers: editing an EditText's input filters in place, listing a RecyclerView's
 * decorations, replacing only the top padding, and switching password masking.
 */
package app.ui.extensions

import android.text.InputFilter
import android.text.method.PasswordTransformationMethod
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

internal inline fun AppCompatEditText.withFilters(body: MutableList<InputFilter>.() -> Unit) {
    val expectingFilters = filters.toMutableList()
    body(expectingFilters)
    // The edited copy has no effect until it is assigned back to filters as an array.
    filters = expectingFilters.toTypedArray()
}

internal val RecyclerView.itemDecorations: List<RecyclerView.ItemDecoration>
    get() = buildList {
        // Reads decorations by index from 0 to itemDecorationCount - 1, keeping their order.
        repeat(itemDecorationCount) { index -> add(getItemDecorationAt(index))}
    }

fun ConstraintLayout.setTopPadding(topPadding: Int){
    setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
}


fun AppCompatEditText.setPasswordVisible(isVisible: Boolean) {
    // A null transformation shows the plain text; the password method masks it.
    transformationMethod = if (isVisible) null else PasswordTransformationMethod.getInstance()
    // Moves the cursor to the end of the text, or to 0 when the text is null.
    setSelection(text?.length ?: 0)
}
