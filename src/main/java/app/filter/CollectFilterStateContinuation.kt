/*
 * Waits for each emitted tag list, hands it to the result listener, then dismisses the sheet.
 */
package app.filter

import jalvitro.mobile.ui.component.common.FilterTagCell

internal suspend fun FilterBottomSheetFragment.collectFilterState(): Unit {
  this.viewModel.tagsCollector.collect { it: List<FilterTagCell> ->
    this.binding3?.onResult(it)
    this.dismiss()
  }
}
