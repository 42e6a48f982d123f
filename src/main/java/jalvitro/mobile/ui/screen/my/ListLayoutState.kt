package jalvitro.mobile.ui.screen.my

/** What a list screen shows: its items ([NORMAL]), the empty notice or the error notice. */
enum class ListLayoutState {
    NORMAL,
    EMPTY,
    ERROR,
}
