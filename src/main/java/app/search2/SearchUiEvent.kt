/*
 * Pairs an event type with an untyped payload for one-off UI events.
 */
package app.search2

data class SearchUiEvent(val type: SearchEventType, val value: Any?)
