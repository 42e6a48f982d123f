package app.list

import androidx.recyclerview.widget.RecyclerView

/**
 * Hands [items] (a [DiffListManager] or a plain list) to this list's adapter, as the Kotlin card
 * bindings call it (CardTemplateBinding); see app.binding.adapters.bindItems.
 */
fun RecyclerView.bindItems(items: Any?) = app.binding.adapters.bindItems(this, items)
