package app.core

import android.text.TextWatcher
import android.widget.TextView

/** [setTextWatcher] with the view as receiver, as Kotlin bindings call it (EditFieldBinding). */
fun TextView.setTextChangeListener(watcher: TextWatcher?, afterTextChanged: ((String) -> Unit)?) =
    setTextWatcher(this, watcher, afterTextChanged)
