package extensions

import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.submitItems
import app.list.DiffListManager

/**
 * Shows the photo editor's sticker cells ([stickers], EditorViewModel.stickers) in this list: the
 * list manager is handed to the list's adapter, as the list binding adapters do (submitItems).
 */
fun RecyclerView.setupStickers(stickers: DiffListManager) = submitItems(this, stickers)
