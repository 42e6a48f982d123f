package bindingadapters

import android.view.View
import app.binding.adapters.submitItems

/**
 * Hands the screen's list source (an ItemListController, DiffListManager, adapter or plain list)
 * to this list's adapter, as the list binding adapters do.
 */
fun View.checkHasData(items: Any?) = submitItems(this, items)
