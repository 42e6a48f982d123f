package app.confirm

/**
 * Emits ListItemEvent; emit may suspend until collectors accept it.
 */
private suspend fun PhoneVerifyViewModel.clearEvents() {
    events.emit(ListItemEvent)
}
