/*
 * Restores the tag list and title from SavedStateHandle keys and wraps the tags in a diffing
 * adapter. Each tag's onClick is rebound to onClickItem, which runs copyFilterTags on
 * viewModelScope to emit through tagsFlow.
 */
package app.filter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.home.cards.ItemDiffCallback
import app.ui.AppViewModel
import jalvitro.mobile.ui.component.common.FilterTagCell
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.diff.DiffListAdapter
import androidx.recyclerview.widget.DiffUtil

class FilterBottomSheetViewModel(
  savedStateHandle: SavedStateHandle
) : AppViewModel() {
  val selectedTags: DiffListAdapter<FilterTagCell> = DiffListAdapter(ItemDiffCallback() as DiffUtil.ItemCallback<FilterTagCell>).apply { submitList(emptyList(), null) }

  /**
   * Has no replay, so an emit made while no collector is active is not delivered later.
   */
  val tagsFlow: MutableSharedFlow<List<FilterTagCell>> = MutableSharedFlow()

  val tagsCollector: SharedFlow<List<FilterTagCell>> = this.tagsFlow.asSharedFlow()

  val title: StateFlow<String> = savedStateHandle.getStateFlow("bottom_sheet_title", "")

  init {
    // A missing list gives an empty adapter; each restored cell gets onClick rebound, because a
    // restored cell's callback cannot point at this instance.
    this.selectedTags.submitList((savedStateHandle.get<List<FilterTagCell>>("bottom_sheet_list") ?: emptyList()).map {
        it.copy(onClick = this::onClickItem) }, null)
  }

  fun onClickItem(item: FilterTagCell) {
    viewModelScope.launch {
      copyFilterTags(item)
    }
  }
}
