package app.mypage

/** One-off events of the my-page screens, collected from the view model's events flow. */
sealed class MyPageEvent {
    /** Closes the current screen (the title bar's back). */
    object CloseEventEvent : MyPageEvent()
}

/** Opens [uri] (a web page of the front site) from a my-page screen. */
data class OpenUriEvent(val uri: String)

/** One-off events of the ticket list (refund flows). */
sealed interface TicketListUiEvent
