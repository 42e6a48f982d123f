package app.consultation.viewmodel

/**
 * A request from the consultation list to open the receipt review screen for the event with
 * [eventId].
 */
data class ReviewPageRequest(
    val eventId: Long
)
