package app.card.ui

/** How the card registration screen was opened: a new card, a card from the web flow, or an update. */
enum class CardViewType {
    CREATE,
    WEB_CREATE,
    UPDATE,
}
