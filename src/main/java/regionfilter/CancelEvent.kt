package regionfilter

/** The sheet was cancelled: it closes without applying a region (FilterActionHandler kind 3). */
object CancelEvent : UiEvent()
