package app.extensions

import app.my.card.MyReplyCard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Drops from the list shown for [tab] every item whose content matches [predicate]. A reply card
 * is matched by the reply it shows, so callers compare against the reply itself. The list held in
 * [items] is always the selected tab's, so [tab] only names which list is being edited.
 */
fun <T> removeItems(items: MutableStateFlow<List<T>>, tab: String, predicate: (Any?) -> Boolean) {
    items.update { list -> list.filterNot { item -> predicate((item as? MyReplyCard)?.data ?: item) } }
}
