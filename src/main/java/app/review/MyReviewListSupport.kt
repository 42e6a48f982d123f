package app.review

import app.list.DiffListManager
import app.list.ItemListController

/** Replaces the list's items (null clears it), under the name refreshMyReviews calls. */
fun DiffListManager.update(newList: List<Any>?, commitCallback: Runnable?) = submitList(newList, commitCallback)

/** Tells the adapter every section row changed (refreshMyReviews, after both lists reload). */
fun ItemListController.notifyChanged() {
    // The sections were cleared and added again, so the whole list is redrawn, not only a range.
    adapter?.notifyDataSetChanged()
}
