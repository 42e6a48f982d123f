package ai.analysis.inputage

/**
 * KeyboardHideEmitter
 *
 * 키보드 숨김 이벤트 방출 코루틴
 *  - keyboardEvents로 숨김 이벤트 방출
 */
internal suspend fun AgeInputViewModel.emitKeyboardHide() {
    // A hide event emitted before collection starts is lost, because this flow has no replay.
    keyboardEvents.emit(Unit)
}
