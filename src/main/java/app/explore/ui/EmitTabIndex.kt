package app.explore.ui

/**
 * 선택된 tab index를 emit. fragment의 repeatOnLifecycle collect job(TreatmentsCollectJob)이 받음.
 */
internal suspend fun DetailViewModel.EmitTabIndex(tabIndex: Int) {
    // emit suspends until the flow accepts the value.
    tabSelections.emit(tabIndex)
}
