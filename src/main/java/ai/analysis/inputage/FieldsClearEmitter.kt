package ai.analysis.inputage

/**
 * FieldsClearEmitter
 *
 * 입력 초기화 이벤트 방출 코루틴
 *  - clearEvents로 초기화 이벤트 방출
 */
internal suspend fun AgeInputViewModel.emitFieldsClear() {
    // The flow has no replay, so the event is dropped if no collector is active.
    clearEvents.emit(Unit)
}
