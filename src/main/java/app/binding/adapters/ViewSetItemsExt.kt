package app.binding.adapters

import android.view.View

/** Receiver form of [setItems] for bindings that call `list.setItems(adapter)`. */
fun View.setItems(items: Any?) = setItems(this, items)
