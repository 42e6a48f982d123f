package diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.diff.DiffListAdapter

/**
 * Diff callback of the selectable chip/bank sheets (ChipBottomSheetViewModel,
 * SelectBankBottomSheetViewModel): their cells are data classes, so an item is the same and
 * unchanged when it is equal (a selection change gives an unequal copy).
 */
class SelectableGroupEqualityItemCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}

/** The sheets' name for [DiffListAdapter.submitList]. */
fun <T> DiffListAdapter<T>.submitItems(items: List<T>?, commitCallback: Runnable?) =
    submitList(items, commitCallback)

/** The list last submitted, read as a property (ExploreThemeDetailViewModel's chip list). */
val <T> DiffListAdapter<T>.currentList: List<T> get() = currentList()
