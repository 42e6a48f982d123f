/*
 * Wraps the event type and payload in a SearchUiEvent and emits it on searchTabEvents.
 */
package app.search2

suspend fun SearchViewModel.emitUiEventAction(eventType: SearchEventType, targetData: Any?) {
  searchTabEvents.emit(SearchUiEvent(eventType, targetData))
}
