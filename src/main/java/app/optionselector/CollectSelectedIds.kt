/*
 * Emits every selected option's event as one list on the click-event flow.
 */
package app.optionselector

/** 選択されているオプションのイベントを列挙して発火 */
suspend fun OptionSelectorViewModel.collectSelectedIds() {
    mutableClickEvents.emit(
        selectionState.value.map { it.event }
    )
}
