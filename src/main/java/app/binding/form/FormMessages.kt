package app.binding.form

import android.widget.TextView
import app.core.AppComponentBindingAdapters
import app.form.FormState

/** A form field's message line (MemberFormBinding): as the form components show it. */
fun setFormState(view: TextView, state: FormState?) = AppComponentBindingAdapters.setFormState(view, state)
