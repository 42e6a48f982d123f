package app.core

import android.widget.TextView

/** Receiver form of [bindText] for Kotlin bindings that call `textView.bindText(text)` (ReplyItemBinding). */
fun TextView.bindText(text: CharSequence?) = bindText(this, text)
