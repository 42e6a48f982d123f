package paging

/**
 * Paging state of a search list: the `next` key an earlier page returned, sent back as-is for the
 * following page (as the search/next API takes it); null before the first page and after the last.
 * No evidence beyond SearchBottomSheetViewModel, which creates one per sheet.
 */
class Pager {
    var next: String? = null

    val hasNext: Boolean get() = next != null

    fun reset() {
        next = null
    }
}
