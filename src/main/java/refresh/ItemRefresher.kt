package refresh

import androidx.databinding.BaseObservable

/**
 * Redraws a list item whose content changed in place: every binding observing it rebinds. No
 * evidence beyond SalesProductOptionsBottomSheetViewModel (a section after its category list changed).
 */
object ItemRefresher {
    fun refresh(item: BaseObservable) {
        item.notifyChange()
    }
}
