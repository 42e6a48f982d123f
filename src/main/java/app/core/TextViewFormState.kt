@file:JvmName("TextViewExtensionsKt")
@file:JvmMultifileClass

package app.core

import android.widget.TextView
import app.form.FormState

/**
 * [setComponentText] in the static form Java bindings call (PhoneSignupBinding's field labels): the
 * field's text in its state's colour; a null state (no view model yet) leaves the view as it is, as
 * the Kotlin bindings do.
 */
fun setComponentText(view: TextView, state: FormState?) {
    state?.let { view.setComponentText(it) }
}
