/*
 * Emits the current tag list with only tags whose id matches the clicked tag checked.
 */
package app.filter

import jalvitro.mobile.ui.component.common.FilterTagCell

internal suspend fun FilterBottomSheetViewModel.copyFilterTags(item: FilterTagCell): Unit {
  this.tagsFlow.emit(this.selectedTags.currentList().map {
      it.copy(checked = it.id == item.id) })
}
