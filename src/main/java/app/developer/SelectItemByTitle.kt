/*
 * Marks the last menu cell with the given title as loading and emits its index.
 */
package app.developer

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// 특정 버튼 하나만 로딩상태로 만드는 함수
suspend fun selectItemByTitle(viewModel: DeveloperMenuViewModel,  title: String) {
    // last throws NoSuchElementException when no cell has this title.
    val item = viewModel.menuFlow.value.last { it.title == title }
    val index = viewModel.menuFlow.value.indexOf(item)

    // Header cells are skipped: no loading flag and no emitted index.
    if (item is DeveloperDefaultMenuCell || item is DeveloperSwitchMenuCell) {
        val cell = item as DeveloperMenuCell
        cell.loadingState.update { true }
        cell.scope.launch {
            clearLoadingAfterDelay(cell)
        }
        viewModel.selectedIndexFlow.emit(index)
    }

}
