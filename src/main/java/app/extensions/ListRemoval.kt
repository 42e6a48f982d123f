package app.extensions

import app.list.DiffListManager
import app.my.card.MyReplyCard

/**
 * Drops from the list shown for [tab] every item whose content matches [predicate]. A reply card
 * is matched by the reply it shows, so callers compare against the reply itself. [items] is that
 * tab's page list, so [tab] only names which list is being edited.
 */
fun removeItems(items: DiffListManager, tab: String, predicate: (Any?) -> Boolean) {
    items.submitList(items.currentList().filterNot { item -> predicate((item as? MyReplyCard)?.data ?: item) })
}
